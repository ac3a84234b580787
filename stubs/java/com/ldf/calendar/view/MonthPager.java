// Stand-in for SuperCalendar (com.github.MagicMashRoom:SuperCalendar, com.ldf.calendar), written from the app's callers:
// the ViewPager the calendar pages live in. Page CURRENT_DAY_INDEX is the starting page; in month view it
// is setViewHeight() tall, in week view one cell row (a sixth of that) tall.
package com.ldf.calendar.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;

public class MonthPager extends ViewPager {

    public static int CURRENT_DAY_INDEX = 1000;

    private int viewHeight = 0;

    public MonthPager(Context context) {
        this(context, null);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewHeight(int height) {
        this.viewHeight = height;
        requestLayout();
    }

    /** Height of one week row. */
    public int getCellHeight() {
        return viewHeight / 6;
    }

    /** The week row (0..5) of the selected day in its month. */
    public int getRowIndex() {
        if (getAdapter() instanceof CalendarViewAdapter) {
            return ((CalendarViewAdapter) getAdapter()).getSelectedRowIndex();
        }
        return 0;
    }

    /** Moves offset pages (months in month view) from the current one. */
    public void selectOtherMonth(int offset) {
        setCurrentItem(getCurrentItem() + offset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewHeight > 0) {
            int height = viewHeight;
            if (getAdapter() instanceof CalendarViewAdapter
                    && ((CalendarViewAdapter) getAdapter()).getCalendarType() == CalendarAttr.CalendarType.WEEK) {
                height = getCellHeight();
            }
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
