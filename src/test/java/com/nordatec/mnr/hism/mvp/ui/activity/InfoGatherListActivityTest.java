package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.hjq.bar.TitleBar;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.api.service.HomeService;
import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.LZGDBean;
import com.nordatec.mnr.hism.offline.lzgd.greendao.db.DBManager;
import com.nordatec.mnr.hism.offline.lzgd.ui.activity.AddLzgdActivity;
import com.nordatec.mnr.hism.offline.lzgd.ui.fragment.OfflineLZGDFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import me.jessyan.art.utils.ArtUtils;

/** J40: a spot recorded offline is uploaded from the 离线摸排图斑 tab and then listed as gathered on the server. */
@RunWith(HismTestRunner.class)
public class InfoGatherListActivityTest {

    @Test
    public void anOfflineRecordIsUploadedAndListedAsGathered() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        signIn("tby", "Hism@2024");
        // what the offline form (J41) kept on the device
        LZGDBean offline = new LZGDBean();
        offline.setTBBH("T460105001");
        offline.setSSSX("460100");
        offline.setNFQS("2024Q1");
        offline.setWFLX("1");
        offline.setCJLX("0");
        offline.setTBLY("A");
        DBManager.getInstance(RuntimeEnvironment.getApplication()).saveOrUpdateLzgd(offline);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoGatherListActivity.class)
                .putExtra("taskType", "6").putExtra("taskName", "乱占耕地信息采集").putExtra("FK_Flow", "004").putExtra("TaskNo", "4");
        InfoGatherListActivity list = Robolectric.buildActivity(InfoGatherListActivity.class, intent).setup().get();
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView offlineRows = null;
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OfflineLZGDFragment) {
                offlineRows = fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        offlineRows.measure(0, 0);
        offlineRows.layout(0, 0, 1000, 3000);
        offlineRows.findViewHolderForAdapterPosition(0).itemView.performClick();

        AddLzgdActivity form = follow(AddLzgdActivity.class).get();
        ((TitleBar) form.findViewById(R.id.title)).getRightView().performClick();
        idleUntil("the upload", form::isFinishing);

        int gathered = ArtUtils.obtainAppComponentFromContext(form).repositoryManager().createRetrofitService(HomeService.class)
                .queryInfoGatherHCList(0, 10, "T460105001", "460100", null, null, null).blockingFirst().getData().getContent().size();
        assertEquals(1, gathered);
    }
}
