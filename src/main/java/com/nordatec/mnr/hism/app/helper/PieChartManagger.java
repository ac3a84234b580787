/*
 * Fills a given PieChart from entries and colours, then redraws it.
 */
package com.nordatec.mnr.hism.app.helper;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * 饼图显示
 */
public class PieChartManagger {
    private final PieChart pieChart;

    public PieChartManagger(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    /**
     * 实心饼图：每块一种颜色，显示数值
     *
     * @param yvals  各块的值和名称
     * @param colors 各块颜色，与yvals一一对应
     */
    public void showSolidPieChart(List<PieEntry> yvals, List<Integer> colors) {
        PieDataSet dataSet = new PieDataSet(yvals, "");
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        // No centre hole, so each slice runs to the middle.
        pieChart.setDrawHoleEnabled(false);
        pieChart.setData(pieData);
        // setData alone does not repaint; invalidate makes the chart draw the new data.
        pieChart.invalidate();
    }
}
