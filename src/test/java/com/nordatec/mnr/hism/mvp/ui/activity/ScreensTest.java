package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.texts;
import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.open;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.List;

/**
 * The screens of mvp.ui.activity that the first commit opens but did not contain: each opens with the extras its
 * caller passes (after a real sign-in as lwsj) and shows its bound views, with the server's data where it has any.
 * The others are opened where the user reaches them, by their own tests: LanuchActivity (AppStartTest), About
 * (MyFragmentTest), Notice/NoticeWeb, PhoneReset, MyWebView (JPushIntentHeplerTest), LWYSTBInfo
 * (CheckListInteriorActivityTest), PlottingInfo (MapFragmentTest).
 */
@RunWith(HismTestRunner.class)
public class ScreensTest {

    @Before
    public void signInAsLwsj() throws Exception {
        // Every screen here reads the signed-in session, so each test starts with a real sign-in.
        signIn("lwsj", "Hism@2024");
    }

    @Test
    public void allDepartmentsListsTheServersDepartments() throws Exception {
        // as MailListFragment opens it
        Intent intent = new Intent().putExtra("flag", "1").putExtra("requestId", "").putExtra("bId", -1)
                .putExtra("wgsLon", 110.3).putExtra("wgsLat", 20.0);
        // The extras match what the caller passes; open builds the activity with this intent.
        Activity departments = open(AllDepartentsActivity.class, intent);
        idleUntil("the departments", () -> texts(departments).contains("海南省自然资源和规划厅"));
    }

    @Test
    public void offlineMapsListTheServersRegions() throws Exception {
        Activity offline = open(OffLineMapAcitivty.class, new Intent());
        // The static labels are present before any server data arrives.
        assertTrue(texts(offline).containsAll(Arrays.asList("离线地图", "城市列表", "下载管理")));
        idleUntil("the regions", () -> texts(offline).contains("海口市"));
        // The match is on whole texts, so "下载管理" does not count as the 下载 control.
        assertTrue("a region's download control says what it does", texts(offline).contains("下载"));
        List<String> shown = texts(offline);
        // Texts come in layout order, e.g. [..., 海口市, size, 下载], so the name sits two places
        // before the first 下载.
        assertEquals("a region's name and size come before its 下载", "海口市", shown.get(shown.indexOf("下载") - 2));
    }

    @Test
    public void passwordResetShowsItsForm() {
        // as HomePresenter opens it on a first login
        Activity reset = open(PasswordResetActivity.class, new Intent().putExtra("force", 1));
        assertTrue(texts(reset).contains("修改密码"));
        for (int id : new int[]{R.id.et_old_password, R.id.et_new_password, R.id.et_confirm_password, R.id.btn_commit}) {
            assertEquals(View.VISIBLE, reset.findViewById(id).getVisibility());
        }
    }
}
