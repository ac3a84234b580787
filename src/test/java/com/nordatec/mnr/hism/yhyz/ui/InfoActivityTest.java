package com.nordatec.mnr.hism.yhyz.ui;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzHjInfoVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

/** J42: the one-household-one-homestead record of a spot, with a household member added. */
@RunWith(HismTestRunner.class)
public class InfoActivityTest {

    @Test
    public void aHouseholdMemberAddedToTheRecordIsListedWithAMaskedIdNumber() throws Exception {
        signIn("lwnksx", "Hism@2024");
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class).putExtra("tbbh", "T460105002")).setup().get();
        TabLayout tabs = info.findViewById(R.id.tl_info_submit);
        idleUntil("the record's pages", () -> tabs.getTabCount() == 2);
        assertEquals("基本信息", String.valueOf(tabs.getTabAt(0).getText()));

        info.findViewById(R.id.iv_household_add).performClick();
        assertEquals("请先输入户号", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) info.findViewById(R.id.et_hh)).setText("4601050001");
        info.findViewById(R.id.iv_household_add).performClick();
        follow(YhyzHjAddActivity.class);
        // what the add screen hands back on 提交 without photos
        YhyzHjInfoVo member = new YhyzHjInfoVo();
        member.setXm("王海生");
        member.setGmsfzjbh("460105198001011234");
        member.setHzhyhzgx("");
        EventBus.getDefault().post(member, "yhyzHjAddResult");
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup members = info.findViewById(R.id.ll_household_member);
        assertEquals(1, members.getChildCount());
        assertEquals("王海生", ((TextView) members.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("460105********1234", ((TextView) members.getChildAt(0).findViewById(R.id.tv_id_card)).getText().toString());
    }
}
