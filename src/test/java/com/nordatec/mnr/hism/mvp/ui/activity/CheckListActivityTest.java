/*
 * Works through the outdoor check list as a checker. The first test waits for the list's count
 * line, opens the only row and saves the check info. A save without the legal explanation is
 * refused with a toast. After the explanation and address are filled, the save goes through, the
 * stored fields are read back through HomeService, and the spot has left the list of unchecked
 * spots. The second test blanks the period dictionary held by OptionsManager, which later tests
 * share. It restores the dictionary in a finally block, so a failed assertion cannot leave the
 * list without periods.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.nextStarted;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.mvp.model.api.service.HomeService;
import com.nordatec.mnr.hism.mvp.model.vo.CheckMapSpotInfoVo;
import com.nordatec.mnr.hism.mvp.model.vo.InfoCompleteDicsVo;
import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import me.jessyan.art.utils.ArtUtils;

/** The outdoor check list (task type 3) and the check info a checker fills for a spot. */
@RunWith(HismTestRunner.class)
public class CheckListActivityTest {

    @Test
    public void checkerOpensAListedSpotAndSubmitsItsCheckInfo() throws Exception {
        signIn("lwnkhc", "Hism@2024");
        // HomePresenter.intentList for task type 3
        CheckListActivity list = Robolectric.buildActivity(CheckListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckListActivity.class).putExtra("perfectInformation", 0)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The count line begins with 当前 only after the first page has arrived. Waiting for it
        // keeps the adapter checks from running on an empty list.
        idleUntil("the check list", () -> ((TextView) list.findViewById(R.id.tv_probably)).getText().toString().startsWith("当前"));
        // More than one item means the adapter holds the spot row as well as the footer it
        // appends.
        assertTrue(rows.getAdapter().getItemCount() > 1); // the unreported spots and the list's footer
        // the checker of 三亚市 gets only its spot
        assertEquals("当前1条，共1条", ((TextView) list.findViewById(R.id.tv_probably)).getText().toString());
        // A RecyclerView creates no view holders until it has been measured and laid out. It is
        // given a 1000 by 2000 frame so that row 0 exists to click.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The click only asks for CheckInfoActivity to start. The test takes that intent and
        // builds the activity with it, and keeps the spot's tbbh for the server queries at the
        // end.
        Intent opened = nextStarted(CheckInfoActivity.class);
        String tbbh = ((CheckMapSpotInfoVo) opened.getSerializableExtra("data")).getTbbh();
        CheckInfoActivity info = Robolectric.buildActivity(CheckInfoActivity.class, opened).setup().get();
        // The button row shows once the spot's record has loaded. Waiting for it means the clicks
        // below act on a filled form.
        idleUntil("the spot's record", () -> info.findViewById(R.id.ll_btn).isShown());
        info.findViewById(R.id.btn_save).performClick();
        // With the legal explanation still empty, the save is refused with this toast and the
        // activity stays open.
        assertEquals("请输入合法说明", ShadowToast.getTextOfLatestToast());
        // Idles the main looper so that the first toast's pending work is done before the second
        // save.
        shadowOf(Looper.getMainLooper()).idle();

        ((TextView) info.findViewById(R.id.et_hfsm)).setText("已办理规划许可");
        ((TextView) info.findViewById(R.id.et_detailed_address)).setText("长流镇博养村12号");
        info.findViewById(R.id.btn_save).performClick();
        // The activity finishes after a successful save, which tells the test the server now holds
        // the record.
        idleUntil("the save", info::isFinishing);
        assertEquals("保存完成", ShadowToast.getTextOfLatestToast());
        HomeService service = ArtUtils.obtainAppComponentFromContext(info).repositoryManager().createRetrofitService(HomeService.class);
        // Looks the spot up by tbbh in the check list and takes the first entry, which is the
        // record just saved.
        CheckMapSpotInfoVo stored = service.getCheckList(0, 10, "1", null, tbbh, null, null, null).blockingFirst().getContent().get(0);
        assertEquals("长流镇博养村12号", stored.getWfjzxxdz());
        assertEquals("已办理规划许可", stored.getHfsm());
        // the spot is checked now: the list of spots not yet checked (是否核查 否) drops it
        assertEquals(0, service.queryYSTBXX(0, 10, null, "否", tbbh, null, null).blockingFirst().getData().getContent().size());
    }

    /** Without the period dictionary (GHDC_WFJZZZ_ZD_NFQSABBR) the list still opens and loads, on every period. */
    @Test
    public void withoutThePeriodDictionaryTheListShowsEveryPeriod() throws Exception {
        signIn("lwnkhc", "Hism@2024");
        // The dictionaries object is the one shared through OptionsManager. Changing it here
        // changes it for every screen, which is why the old list is kept in periods.
        InfoCompleteDicsVo dictionaries = OptionsManager.getInstance().getInfoCompleteDicsVo();
        List<OptionVo> periods = dictionaries.getGHDC_WFJZZZ_ZD_NFQSABBR();
        // With the period list null, the list screen must still load and fall back to 全部 for the
        // period filter.
        dictionaries.setGHDC_WFJZZZ_ZD_NFQSABBR(null);
        try {
            CheckListActivity list = Robolectric.buildActivity(CheckListActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), CheckListActivity.class).putExtra("perfectInformation", 0)).setup().get();
            idleUntil("the check list", () -> ((TextView) list.findViewById(R.id.tv_probably)).getText().toString().startsWith("当前"));
            assertEquals("全部", ((TextView) list.findViewById(R.id.et_qs)).getText().toString());
        } finally {
            // Restores the period list even when an assertion above fails, so later tests see it
            // again.
            dictionaries.setGHDC_WFJZZZ_ZD_NFQSABBR(periods);
        }
    }
}
