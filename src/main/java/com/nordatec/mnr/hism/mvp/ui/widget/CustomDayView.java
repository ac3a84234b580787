/*
 * One cell of the calendar. It builds a centred 32 dp date text and a 5 dp dot in code, and
 * refreshContent restyles them from the current Day's state, today flag and mark. copy makes a new
 * cell with the same layout resource for the calendar to use in more cells.
 */
package com.nordatec.mnr.hism.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.view.Day;
import com.ldf.calendar.view.DayView;

/**
 * 签到日历的日期格：显示日期，今天用蓝字，选中日期加圆形底色，有签到标记的日期下方显示小圆点；
 * 不是本月的日期显示为浅灰色。
 */
public class CustomDayView extends DayView {
    private final TextView dateTv;
    private final View marker;
    private final GradientDrawable selectedBackground;

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        float density = context.getResources().getDisplayMetrics().density;

        selectedBackground = new GradientDrawable();
        selectedBackground.setShape(GradientDrawable.OVAL);
        selectedBackground.setColor(0xFF1E88E5);

        dateTv = new TextView(context);
        dateTv.setGravity(Gravity.CENTER);
        dateTv.setTextSize(14);
        // At density 2 the date circle is 64 px, the dot is 10 px and the dot sits 4 px above the
        // bottom.
        int size = (int) (32 * density);
        LayoutParams dateParams = new LayoutParams(size, size);
        dateParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(dateTv, dateParams);

        marker = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFF9800);
        marker.setBackground(dot);
        int dotSize = (int) (5 * density);
        LayoutParams markerParams = new LayoutParams(dotSize, dotSize);
        markerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        markerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        markerParams.bottomMargin = (int) (2 * density);
        addView(marker, markerParams);
        marker.setVisibility(View.GONE);
    }

    @Override
    public void refreshContent() {
        Day day = getDay();
        // With no day bound yet, the cell keeps whatever it showed before.
        if (day == null) {
            return;
        }
        dateTv.setText(String.valueOf(day.getDate().getDay()));
        Day.State state = day.getState();
        // Selection overrides every other style, so a selected today shows white on blue rather
        // than blue text.
        if (state == Day.State.SELECT) {
            dateTv.setBackground(selectedBackground);
            dateTv.setTextColor(Color.WHITE);
        } else {
            dateTv.setBackground(null);
            // Days of the previous or next month are checked first, so they stay light grey even
            // if isToday is true.
            if (state == Day.State.PAST_MONTH || state == Day.State.NEXT_MONTH) {
                dateTv.setTextColor(0xFFCCCCCC);
            } else if (day.isToday()) {
                dateTv.setTextColor(0xFF1E88E5);
            } else {
                dateTv.setTextColor(0xFF333333);
            }
        }
        // The dot shows only for a marked day of the shown month; marks on greyed days of other
        // months are hidden.
        boolean marked = day.getMark() != null && state != Day.State.PAST_MONTH && state != Day.State.NEXT_MONTH;
        marker.setVisibility(marked ? View.VISIBLE : View.GONE);
    }

    @Override
    public IDayRenderer copy() {
        // context and layoutResource are the values DayView holds for this cell, so the copy is
        // built the same way.
        return new CustomDayView(context, layoutResource);
    }
}
