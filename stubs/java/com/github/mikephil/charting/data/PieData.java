// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), written from the app's callers: the one slice set of a pie chart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData {

    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    @Override
    public int getDataSetCount() {
        return dataSet != null ? 1 : 0;
    }
}
