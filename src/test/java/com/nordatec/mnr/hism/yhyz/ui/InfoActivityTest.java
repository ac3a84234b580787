/*
 * Robolectric tests that sign in, open InfoActivity for a spot number and edit its household
 * member list through the member screen, YhyzHjAddActivity. The member screen's answer is either
 * posted by hand on the EventBus tag yhyzHjAddResult or, in the photo test, produced by the
 * screen's own commit button. The record screen shows each answer as a row in ll_household_member.
 * The helpers open a record and wait for its two tabs, reach a member's photo grid by row, count
 * its photos and remove one through its confirm dialog. The second test also saves the record and
 * watches the backend's annexes count through TestBackend.
 */
package com.nordatec.mnr.hism.yhyz.ui;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static com.nordatec.mnr.hism.AppTesting.takePhoto;
import static com.nordatec.mnr.hism.LoginTesting.awaitMessageDialog;
import static com.nordatec.mnr.hism.LoginTesting.confirm;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.server.TestBackend;
import com.nordatec.mnr.hism.collection.mvp.ui.adapter.PicAddAdapter;
import com.nordatec.mnr.hism.mvp.ui.widget.KeyValueEdittext;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzHjInfoVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;

/** The one-household-one-homestead record of a spot, with household members added, removed and edited. */
@RunWith(HismTestRunner.class)
public class InfoActivityTest {

    @Test
    public void aHouseholdMemberAddedToTheRecordIsListedWithAMaskedIdNumber() throws Exception {
        // Each test signs in as the same account before opening a record.
        signIn("lwnksx", "Hism@2024");
        InfoActivity info = record("T460105002");
        TabLayout tabs = info.findViewById(R.id.tl_info_submit);
        assertEquals("基本信息", String.valueOf(tabs.getTabAt(0).getText()));

        // With no household number yet, the add button is refused with a toast asking for one.
        info.findViewById(R.id.iv_household_add).performClick();
        assertEquals("请先输入户号", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) info.findViewById(R.id.et_hh)).setText("4601050001");
        info.findViewById(R.id.iv_household_add).performClick();
        // follow gives the screen the record screen just started, and get() returns its activity.
        YhyzHjAddActivity add = follow(YhyzHjAddActivity.class).get();
        // the relation picked is coded from the dictionary its labels come from
        add.findViewById(R.id.et_householder_relation).performClick();
        ListView relations = ShadowDialog.getLatestDialog().findViewById(R.id.lv_menu_list);
        for (int i = 0; i < relations.getCount(); i++) {
            if ("配偶".equals(relations.getItemAtPosition(i))) {
                relations.performItemClick(null, i, i);
            }
        }
        assertEquals("配偶", add.findViewById(R.id.et_householder_relation).getTag());
        // what the add screen hands back on 提交 without photos
        EventBus.getDefault().post(member("王海生", "460105198001011234"), "yhyzHjAddResult");
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup members = info.findViewById(R.id.ll_household_member);
        assertEquals(1, members.getChildCount());
        assertEquals("王海生", ((TextView) members.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The 18-digit 460105198001011234 keeps its first six and last four characters with eight
        // stars between them.
        assertEquals("460105********1234", ((TextView) members.getChildAt(0).findViewById(R.id.tv_id_card)).getText().toString());

        // a second member with a 15-digit ID number
        info.findViewById(R.id.iv_household_add).performClick();
        follow(YhyzHjAddActivity.class);
        // Posted while the first row exists, so the new member lands as the second row.
        EventBus.getDefault().post(member("李娟", "460105800101123"), "yhyzHjAddResult");
        shadowOf(Looper.getMainLooper()).idle();
        // The 15-digit 460105800101123 is masked to the same shape of six characters, eight stars
        // and four characters, giving 460105********1123.
        assertEquals("460105********1123", ((TextView) members.getChildAt(1).findViewById(R.id.tv_id_card)).getText().toString());

        // the first one removed, the one left is edited in its own row
        members.getChildAt(0).findViewById(R.id.iv_remove).performClick();
        // The row goes only once the 确定删除 dialog is confirmed, and the count is checked after
        // that.
        confirm(awaitMessageDialog("确定删除"));
        assertEquals(1, members.getChildCount());
        members.getChildAt(0).findViewById(R.id.rl_cyxx).performClick();
        follow(YhyzHjAddActivity.class);
        // Opened from an existing row, the answer replaces that row instead of adding one, so the
        // count stays 1 and the name changes.
        EventBus.getDefault().post(member("李娟娟", "460105800101123"), "yhyzHjAddResult");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, members.getChildCount());
        assertEquals("李娟娟", ((TextView) members.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aPhotoRemovedFromAMemberIsNotHandedBackAndOnceSavedIsDeletedFromTheServer() throws Exception {
        signIn("lwnksx", "Hism@2024");
        InfoActivity info = record("T460105003");
        ((TextView) info.findViewById(R.id.et_hh)).setText("4601050003");
        info.findViewById(R.id.iv_household_add).performClick();
        YhyzHjAddActivity add = follow(YhyzHjAddActivity.class).get();
        // Two photos go into the first grid and one into the second. The second photo of the first
        // grid is then removed, leaving one there, which the reopened member must show.
        takePhoto(add, grid(add, 0));
        takePhoto(add, grid(add, 0));
        takePhoto(add, grid(add, 1));
        removePhoto(grid(add, 0), 1);
        ((KeyValueEdittext) add.findViewById(R.id.kv_id_card)).getRightView().setText("460105198001011234");
        // Here the screen's own commit hands the member back, so idleUntil waits for the row
        // rather than idling once.
        add.findViewById(R.id.btn_commit).performClick();
        ViewGroup members = info.findViewById(R.id.ll_household_member);
        idleUntil("the member handed back", () -> members.getChildCount() == 1);
        members.getChildAt(0).findViewById(R.id.rl_cyxx).performClick();
        // Counts the first grid's adapter entries on the reopened member screen: 2 taken minus 1
        // removed gives 1.
        assertEquals(1, photos(follow(YhyzHjAddActivity.class).get(), 0));

        // the record saved and opened again, a saved photo removed from the member goes from the server
        info.findViewById(R.id.et_hb).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_menu_list)).performItemClick(null, 0, 0);
        ((TextView) info.findViewById(R.id.et_address)).setText("海口市秀英区东山镇");
        shadowOf(Looper.getMainLooper()).idle();
        // The save goes ahead only after the 确认提交 dialog is confirmed, and the record screen
        // finishing is taken as the save being done.
        info.findViewById(R.id.btn_save).performClick();
        confirm(awaitMessageDialog("确认提交"));
        idleUntil("the record saved", info::isFinishing);
        InfoActivity saved = record("T460105003");
        ((ViewGroup) saved.findViewById(R.id.ll_household_member)).getChildAt(0).findViewById(R.id.rl_cyxx).performClick();
        YhyzHjAddActivity edit = follow(YhyzHjAddActivity.class).get();
        // The annexes count is taken before the edit. One photo is then added and one saved photo
        // removed, and the wait at the end expects the count to return to this number.
        int annexes = TestBackend.get().recordCount("annexes");
        takePhoto(edit, grid(edit, 0));
        removePhoto(grid(edit, 0), 0);
        edit.findViewById(R.id.btn_commit).performClick();
        idleUntil("the member handed back", edit::isFinishing);
        idleUntil("the removed photo deleted", () -> TestBackend.get().recordCount("annexes") == annexes);
    }

    /**
     * Builds InfoActivity with the tbbh extra and waits until its tab layout has two tabs, which
     * the tests treat as the record's pages being ready.
     */
    private static InfoActivity record(String tbbh) throws Exception {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class).putExtra("tbbh", tbbh)).setup().get();
        idleUntil("the record's pages", () -> ((TabLayout) info.findViewById(R.id.tl_info_submit)).getTabCount() == 2);
        return info;
    }

    /**
     * The rv_other grid inside child number row of ll_pic_up.
     */
    private static RecyclerView grid(YhyzHjAddActivity add, int row) {
        return ((ViewGroup) add.findViewById(R.id.ll_pic_up)).getChildAt(row).findViewById(R.id.rv_other);
    }

    private static int photos(YhyzHjAddActivity add, int row) {
        return ((PicAddAdapter) grid(add, row).getAdapter()).getInfos().size();
    }

    /**
     * The grid is measured and laid out first so its view holders exist. Then the photo's tv_clean
     * is clicked and the 确认删除？ dialog confirmed.
     */
    private static void removePhoto(RecyclerView grid, int position) throws Exception {
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_clean).performClick();
        confirm(awaitMessageDialog("确认删除？"));
    }

    private static YhyzHjInfoVo member(String name, String idNumber) {
        YhyzHjInfoVo member = new YhyzHjInfoVo();
        member.setXm(name);
        member.setGmsfzjbh(idNumber);
        member.setHzhyhzgx("");
        member.setAnnexList(new ArrayList<>());
        return member;
    }
}
