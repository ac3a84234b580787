// Stand-in for SuperCalendar (com.github.MagicMashRoom:SuperCalendar, com.ldf.calendar), written from the app's callers:
// the base of a day cell renderer: a RelativeLayout holding the given layout; subclasses implement
// refreshContent() (read getDay()) and copy().
package com.ldf.calendar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ldf.calendar.interf.IDayRenderer;

public abstract class DayView extends RelativeLayout implements IDayRenderer {

    protected Context context;
    protected int layoutResource;
    protected Day day;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this, true);
    }

    public void setDay(Day day) {
        this.day = day;
        refreshContent();
    }

    public Day getDay() {
        return day;
    }
}
