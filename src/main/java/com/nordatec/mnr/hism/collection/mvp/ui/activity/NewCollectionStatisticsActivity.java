/*
 * Draws collection statistics as two horizontal bar charts, one for the current period and one
 * cumulative, from a StatisticsVo handed over in the intent. initData takes the object, and data()
 * passes both lists through the same initChart, which sets fixed chart options, fills the bars
 * through setData, then lays out the axes and legend. Cumulative TotalBean items are first copied
 * into CurrentBean objects so that one chart routine serves both lists. The charts take no touch
 * input, and handleMessage does nothing for any message code.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.collection.mvp.model.vo.StatisticsVo;
import com.nordatec.mnr.hism.collection.mvp.presenter.StatisticsPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * @describe：采集统计
 */

public class NewCollectionStatisticsActivity extends MyBaseActivity<StatisticsPresenter> implements IView {
    private LoadingDialog loadingDialog;
    @BindView(R.id.lc_month)
    HorizontalBarChart lcMonth;
    @BindView(R.id.lc_cumulative)
    HorizontalBarChart lcCumulative;
    /**
     * Set from the intent extra "data" in initData and read by data(), so that extra must be
     * present.
     */
    private StatisticsVo statisticsVo;
    /**
     * Labels of the list drawn last; each setData call replaces the array, so after data() it
     * holds the cumulative labels.
     */
    private String[] xyList2;
    private List<Integer> list = new ArrayList<>();
    private List<StatisticsVo.CurrentBean> currentList;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_collection_statistics;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        statisticsVo = (StatisticsVo) getIntent().getSerializableExtra("data");
        data();
    }

    //处理数据
    void data() {
        currentList = statisticsVo.getCurrent();
        initChart(lcMonth, currentList);
        List<StatisticsVo.TotalBean> totalList = statisticsVo.getTotal();
        List<StatisticsVo.CurrentBean> totalListShow = new ArrayList<>();
        // Only label and size are copied, since these are the only fields the chart reads.
        for (StatisticsVo.TotalBean totalBean : totalList) {
            StatisticsVo.CurrentBean currentBean = new StatisticsVo.CurrentBean();
            currentBean.setLabel(totalBean.getLabel());
            currentBean.setSize(totalBean.getSize());
            totalListShow.add(currentBean);
        }
        initChart(lcCumulative, totalListShow);
    }

    //初始化图表通用配置
    void initChart(HorizontalBarChart mHorizontalBarChart, List<StatisticsVo.CurrentBean> list) {
        mHorizontalBarChart.setNoDataText("暂无数据");
        mHorizontalBarChart.setNoDataTextColor(getResources().getColor(R.color.title_color));
        // 控制柱状图是否可以拖拽
        mHorizontalBarChart.setTouchEnabled(false);
        // 设置是否可以拖拽
        mHorizontalBarChart.setDragEnabled(false);
        // 设置是否可以缩放
        mHorizontalBarChart.setScaleEnabled(false);
        //设置是否显示背景阴影
        mHorizontalBarChart.setDrawBarShadow(false);
        // 设置是否显示当真个值超过View的范围之后，是否在顶部绘制该值
        mHorizontalBarChart.setDrawValueAboveBar(true);
        // 设置此描述，底部右边的标签值将会消失，我们这里不需要，所以关闭，默认为开启
        mHorizontalBarChart.getDescription().setEnabled(false);
        // 设置能够显示数值的最大个数
        mHorizontalBarChart.setMaxVisibleValueCount(60);
        // scaling can now only be done on x- and y-axis separately
        mHorizontalBarChart.setPinchZoom(false);
        // 是否绘制背景
        mHorizontalBarChart.setDrawGridBackground(false);
        setData(mHorizontalBarChart, list);
        XAxis xl = mHorizontalBarChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        //X轴设置显示位置在底部
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);
        //是否显示X轴,默认是true
        xl.setEnabled(true);

        // Category labels are turned off because each bar's value text already ends with its
        // label.
        xl.setDrawLabels(false);

        xl.setAxisMinimum(0f);
        xl.setAvoidFirstLastClipping(true);

        // In a horizontal bar chart the x axis runs vertically along the bar positions and the y
        // axes run horizontally; the left value axis is hidden, so only the right one is drawn,
        // with grid lines and starting at 0.
        YAxis yl = mHorizontalBarChart.getAxisLeft();
        yl.setDrawAxisLine(true);
        yl.setDrawGridLines(false);
        yl.setEnabled(false);
        yl.setAxisMinimum(0f);

        YAxis yr = mHorizontalBarChart.getAxisRight();
        yr.setDrawAxisLine(true);
        yr.setDrawGridLines(true);
        yr.setAxisMinimum(0f);
        // Pads the x range by half a bar width at each end, so the first and last bars are not cut
        // off.
        mHorizontalBarChart.setFitBars(true);
        mHorizontalBarChart.setExtraBottomOffset(10f);

        Legend l = mHorizontalBarChart.getLegend();
         l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);
    }

    /**
     * Builds one data set with a bar every 10 units along the category axis, each bar 8 units
     * wide, which leaves a 2-unit gap; three items land at x = 0, 10 and 20. Each entry keeps its
     * label as its data object for the value text.
     */
    private void setData(HorizontalBarChart mHorizontalBarChart, List<StatisticsVo.CurrentBean> list) {

        float barWidth = 8f;

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        float spaceForBar = 10f;
        xyList2 = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            yVals1.add(new BarEntry(i * spaceForBar, list.get(i).getSize(), list.get(i).getLabel()));
            xyList2[i] = list.get(i).getLabel();
        }

        BarDataSet set1;

        // A chart that already holds a data set only gets its values replaced and is refreshed;
        // otherwise a new set is built with no legend form and white legend text.
        if (mHorizontalBarChart.getData() != null && ((BarData) mHorizontalBarChart.getData()).getDataSetCount() > 0) {

            set1 = (BarDataSet) ((BarData) mHorizontalBarChart.getData()).getDataSetByIndex(0);
            set1.setValues(yVals1);
            ((BarData) mHorizontalBarChart.getData()).notifyDataChanged();
            mHorizontalBarChart.notifyDataSetChanged();

        } else {
            Legend legend = mHorizontalBarChart.getLegend();
            // modify the legend ...
            legend.setForm(Legend.LegendForm.NONE);
            legend.setTextColor(Color.WHITE);

            set1 = new BarDataSet(yVals1, "DataSet 1");
            set1.setColor(getResources().getColor(R.color.title_color));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(barWidth);
            // 数值后拼接对应标签
            data.setValueFormatter(new ValueFormatter() {
                            // The label is read from the entry's own data, so each value keeps its
                            // label on every redraw, in this chart's own list.
                        @Override
                        public String getBarLabel(BarEntry barEntry) {
                            // Value and label are joined with no space, and the size is cut to an
                            // int: size 5.0 with label "X" gives "5X".
                            return (int) barEntry.getY() + String.valueOf(barEntry.getData());
                        }
                    }
            );

            mHorizontalBarChart.setData(data);
        }
    }

    @Nullable
    @Override
    public StatisticsPresenter obtainPresenter() {
        return new StatisticsPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
    }

    @Override
    public void showLoading() {
        // Each call makes a new dialog, and hideLoading dismisses the latest one, so showLoading
        // must run before hideLoading.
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
            case 0:

                break;
            default:
                break;
        }
    }

}
