// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), written from the app's callers: what both axes have.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private Float axisMinimum = null;

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    /** The fixed minimum, or null when the axis starts at the data's minimum. */
    public Float getAxisMinimum() {
        // Null when no minimum was set; MPAndroidChart returns a float here.
        return axisMinimum;
    }
}
