/*
 * Builds a spot marked as one household, one home, with a household register holding one member.
 * It saves the spot to the server as an interior check record, then opens CheckInfo2Activity with
 * it the way the check list does. The form must add the two household tabs, list the member with a
 * masked ID number and offer only the save button. Sign-in is global state, so signing in again as
 * a provincial user and building a second form with the same spot shows what that user gets: no
 * save button.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.api.service.HomeService;
import com.nordatec.mnr.hism.mvp.model.vo.CheckMapSpotInfoVo;
import com.nordatec.mnr.hism.mvp.model.vo.SuspectedZcCzrkdjkVo;
import com.nordatec.mnr.hism.mvp.model.vo.SuspectedZcJmhkbVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import me.jessyan.art.utils.ArtUtils;

import java.util.ArrayList;
import java.util.List;

/** A one-household-one-home spot's verification form shows its household register and members. */
@RunWith(HismTestRunner.class)
public class CheckInfo2ActivityTest {

    @Test
    public void aOneHouseholdSpotShowsTheHouseholdPagesWithItsMembers() throws Exception {
        // Signs in as a checker. The buttons asserted below depend on the level of the user who is
        // signed in.
        signIn("lwnkhc", "Hism@2024");
        SuspectedZcCzrkdjkVo member = new SuspectedZcCzrkdjkVo();
        member.setXM("王海生");
        member.setGMSFZJBH("460105198001011234");
        member.setSFDSR("1");
        List<SuspectedZcCzrkdjkVo> members = new ArrayList<>();
        members.add(member);
        SuspectedZcJmhkbVo register = new SuspectedZcJmhkbVo();
        register.setHH("4601050001");
        register.setHZXM("王海生");
        register.setCZRKDJK(members);
        CheckMapSpotInfoVo spot = new CheckMapSpotInfoVo();
        spot.setTbbh("T460105002");
        spot.setSssx("460100");
        // 是 in sfyhyz is the one-household case, the one for which the household pages are
        // expected below.
        spot.setSfyhyz("是");
        spot.setJmhkbVo(register);
        // the spot's interior check record as saved earlier on the server (one household: 是)
        assertEquals(true, ArtUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .createRetrofitService(HomeService.class).saveWfjzzzZcByGidInterior(spot).blockingFirst().isSuccess());

        // as CheckListFragment opens a row when completing information (perfectInformation 1)
        CheckInfo2Activity form = Robolectric.buildActivity(CheckInfo2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckInfo2Activity.class).putExtra("data", spot).putExtra("tyepFlag", 1)).setup().get();
        TabLayout tabs = form.findViewById(R.id.tablayout);
        // The tabs are added after the spot loads, so the test idles until there are four. The
        // household tabs are the ones at indices 2 and 3.
        idleUntil("the household pages", () -> tabs.getTabCount() == 4);
        assertEquals("户籍信息", String.valueOf(tabs.getTabAt(2).getText()));
        assertEquals("户籍照片", String.valueOf(tabs.getTabAt(3).getText()));

        ViewGroup rows = form.findViewById(R.id.ll_household_member);
        assertEquals(true, rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        assertEquals("王海生", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The ID number is shown masked. It keeps the first six and last four characters and
        // replaces the eight birth-date digits between them with asterisks: 460105 19800101 1234
        // becomes 460105********1234.
        assertEquals("460105********1234", ((TextView) row.findViewById(R.id.tv_id_card)).getText().toString());
        // The SFDSR value "1" set on the member is displayed as 是.
        assertEquals("是", ((TextView) row.findViewById(R.id.tv_parties)).getText().toString());
        // 保存 only, and none for a provincial (省级) user, who only reads the form
        assertTrue(form.findViewById(R.id.btn_save).isShown());
        // Report is hidden for this user while save is shown.
        assertFalse(form.findViewById(R.id.btn_report).isShown());
        // The new sign-in replaces the session, so the form built next sees the provincial user
        // with the same spot.
        signIn("lwsj", "Hism@2024");
        CheckInfo2Activity read = Robolectric.buildActivity(CheckInfo2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckInfo2Activity.class).putExtra("data", spot).putExtra("tyepFlag", 1)).setup().get();
        assertFalse(read.findViewById(R.id.btn_save).isShown());
    }
}
