package com.nordatec.mnr.hism.collection.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.collection.mvp.model.vo.StatisticsVo;
import com.nordatec.mnr.hism.collection.mvp.presenter.StatisticsPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.hjq.bar.TitleBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 采集统计 (opened from the collection map): loads the statistics of the current month (first day of
 * the month to today) and shows them in NewCollectionStatisticsActivity, which draws the charts from
 * its "data" extra. This screen closes once the charts are open; when loading fails it stays with the server message shown.
 */
public class CollectionStatisticsActivity extends MyBaseActivity<StatisticsPresenter> implements IView {
    @BindView(R.id.title)
    TitleBar titleBar;

    private LoadingDialog loadingDialog;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_statistics_loading;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        titleBar.setTitle("采集统计");
        // Locale.CHINA keeps the digits and the pattern independent of the device language.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // The end date is taken before the same calendar is moved back to day 1. On the 17th, the
        // range is the 1st to the 17th. On the 1st, start and end are equal.
        String endTime = format.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String startTime = format.format(calendar.getTime());
        // Only a successful response reaches handleMessage. A failure shows the server message and
        // this screen stays open.
        mPresenter.statistics(Message.obtain(this), startTime, endTime);
    }

    @Override
    @Nullable
    public StatisticsPresenter obtainPresenter() {
        return new StatisticsPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
    }

    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            // Statistics of the period: the charts screen takes over.
            case 0:
                StatisticsVo statisticsVo = (StatisticsVo) message.obj;
                // Success without data leaves this screen open with the toast.
                if (statisticsVo == null) {
                    toast("暂无统计数据");
                    return;
                }
                Intent intent = new Intent(this, NewCollectionStatisticsActivity.class);
                intent.putExtra("data", statisticsVo);
                startActivity(intent);
                // This screen closes so that going back from the charts skips this loading page.
                finish();
                break;
        }
    }
}
