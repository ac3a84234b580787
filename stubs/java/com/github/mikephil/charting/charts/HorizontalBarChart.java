// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), written from the app's callers: horizontal bars, one row per entry
// (ordered by x), bar length proportional to the entry's y (from the axis minimum, 0 when set), each value's
// text from the data's ValueFormatter drawn after its bar. Value texts are formatted once per data change.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike MPAndroidChart, this stub draws only the first data set and no axis labels, grid lines,
 * description or legend. It keeps the formatted value texts until notifyDataSetChanged, so
 * changing the formatter alone does not change what is shown.
 */
public class HorizontalBarChart extends Chart<BarData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawBarShadow = false;
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;
    private boolean fitBars = false;
    private final List<String> valueTexts = new ArrayList<>();
    private boolean valueTextsStale = true;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    /** Pinch zoom, dragging, scaling and grid background: this stand-in never zooms, scrolls or draws a grid background, so these have no effect. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
    }

    @Override
    protected void onDataChanged() {
        valueTextsStale = true;
    }

    private void formatValueTexts(IBarDataSet set) {
        valueTexts.clear();
        for (int i = 0; i < set.getEntryCount(); i++) {
            valueTexts.add(mData.getValueFormatter().getBarLabel(set.getEntryForIndex(i)));
        }
        valueTextsStale = false;
    }

    @Override
    protected void drawData(Canvas canvas) {
        IBarDataSet set = mData.getDataSetByIndex(0);
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        if (valueTextsStale) {
            formatValueTexts(set);
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            BarEntry entry = set.getEntryForIndex(i);
            min = Math.min(min, entry.getY());
            max = Math.max(max, entry.getY());
            minX = Math.min(minX, entry.getX());
            maxX = Math.max(maxX, entry.getX());
        }
        Float fixedMin = axisRight.getAxisMinimum() != null ? axisRight.getAxisMinimum() : axisLeft.getAxisMinimum();
        if (fixedMin != null) {
            min = fixedMin;
        }
        if (max <= min) {
            max = min + 1f;
        }
        float barWidth = mData.getBarWidth();
        float xFrom = (xAxis.getAxisMinimum() != null ? Math.min(xAxis.getAxisMinimum(), minX) : minX)
                - (fitBars ? barWidth / 2f : 0f);
        float xTo = maxX + barWidth / 2f;
        if (xTo <= xFrom) {
            xTo = xFrom + 1f;
        }

        float textSize = mData.getValueTextSize() * density;
        float left = 4 * density;
        float right = getWidth() - 4 * density;
        // A fixed 30 percent of the width is kept for value texts, where MPAndroidChart measures
        // the texts to size its offsets.
        float valueSpace = drawValueAboveBar ? 0.3f * (right - left) : 0f;
        float top = 4 * density;
        float bottom = getHeight() - 4 * density - getExtraBottomOffsetPx();
        float length = right - left - valueSpace;
        boolean drawValues = count <= maxVisibleValueCount;

        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < count; i++) {
            BarEntry entry = set.getEntryForIndex(i);
            float centre = top + (entry.getX() - xFrom) / (xTo - xFrom) * (bottom - top);
            float half = barWidth / (xTo - xFrom) * (bottom - top) / 2f;
            if (drawBarShadow) {
                paint.setColor(Color.LTGRAY);
                canvas.drawRect(left, centre - half, left + length, centre + half, paint);
            }
            float end = left + (entry.getY() - min) / (max - min) * length;
            paint.setColor(set.getColor(i));
            canvas.drawRect(left, centre - half, end, centre + half, paint);
            if (drawValues && i < valueTexts.size()) {
                paint.setColor(mData.getValueTextColor());
                // With drawValueAboveBar off, the text starts at the bar's base, where
                // MPAndroidChart draws it inside the bar near its end.
                canvas.drawText(valueTexts.get(i), drawValueAboveBar ? end + 2 * density : left + 2 * density,
                        centre + textSize / 3f, paint);
            }
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()
                || axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(left, top, left, bottom, paint);
        }
    }
}
