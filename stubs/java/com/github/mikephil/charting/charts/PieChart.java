// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), written from the app's callers: a pie of the data set's slices (sizes
// proportional to their values, colours from the data set), labels drawn on the slices; a tap on a slice goes
// to the OnChartValueSelectedListener (onNothingSelected outside the pie).
package com.github.mikephil.charting.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Unlike MPAndroidChart, this stub neither rotates on drag nor marks the tapped slice: a tap only
 * reaches the listener. Tapping the same slice again selects it again, where MPAndroidChart clears
 * the highlight and calls onNothingSelected.
 */
public class PieChart extends Chart<PieData> {

    /**
     * MPAndroidChart's hole radius defaults to the same 50 percent but can be changed, and it also
     * draws a translucent ring around the hole that this stub omits.
     */
    private static final float HOLE_RADIUS_PERCENT = 50f;

    private boolean drawHole = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }
    private float total(PieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return total;
    }

    private RectF circle() {
        float size = Math.min(getWidth(), getHeight() - getExtraBottomOffsetPx()) - 8 * density;
        float cx = getWidth() / 2f;
        float cy = (getHeight() - getExtraBottomOffsetPx()) / 2f;
        return new RectF(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = total(set);
        if (total <= 0f) {
            return;
        }
        RectF oval = circle();
        float start = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(oval.centerX(), oval.centerY(), oval.width() / 2f * HOLE_RADIUS_PERCENT / 100f, paint);
        }
        paint.setTextSize(mData.getValueTextSize() * density);
        paint.setTextAlign(Paint.Align.CENTER);
        float labelRadius = oval.width() / 2f * (drawHole ? (1f + HOLE_RADIUS_PERCENT / 100f) / 2f : 0.6f);
        start = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = Math.abs(entry.getValue()) / total * 360f;
            double middle = Math.toRadians(start + sweep / 2f);
            float x = oval.centerX() + (float) (labelRadius * Math.cos(middle));
            float y = oval.centerY() + (float) (labelRadius * Math.sin(middle));
            paint.setColor(mData.getValueTextColor());
            canvas.drawText(mData.getValueFormatter().getFormattedValue(entry.getValue()), x, y, paint);
            if (entry.getLabel() != null) {
                paint.setColor(Color.WHITE);
                canvas.drawText(entry.getLabel(), x, y + paint.getTextSize(), paint);
            }
            start += sweep;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            selectAt(event.getX(), event.getY());
        }
        return true;
    }

    private void selectAt(float x, float y) {
        if (selectionListener == null) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        float total = total(set);
        RectF oval = circle();
        double dx = x - oval.centerX();
        double dy = y - oval.centerY();
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (total <= 0f || distance > oval.width() / 2f
                || drawHole && distance < oval.width() / 2f * HOLE_RADIUS_PERCENT / 100f) {
            selectionListener.onNothingSelected();
            return;
        }
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) - 270d + 720d) % 360d;
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = Math.abs(entry.getValue()) / total * 360f;
            if (angle < start + sweep || i == set.getEntryCount() - 1) {
                selectionListener.onValueSelected(entry, new Highlight(i, entry.getValue(), 0));
                return;
            }
            start += sweep;
        }
    }
}
