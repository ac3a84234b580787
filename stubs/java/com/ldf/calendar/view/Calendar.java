// Stand-in for SuperCalendar (com.github.MagicMashRoom:SuperCalendar, com.ldf.calendar), written from the app's callers:
// one page of the calendar: a grid of day cells (copies of the adapter's renderer) for a month (six rows)
// or a week (one row). Tapping a cell tells the adapter.
package com.ldf.calendar.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;

public class Calendar extends LinearLayout {

    private final CalendarViewAdapter adapter;
    private CalendarDate seedDate = new CalendarDate();
    int pagePosition = -1;

    public Calendar(Context context, CalendarViewAdapter adapter) {
        super(context);
        this.adapter = adapter;
        setOrientation(VERTICAL);
    }

    /** The date this page is built around (in month view a day of its month, in week view a day of its week). */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /** Rebuilds the cells for the given seed date, showing the adapter's current selection and marks. */
    public void showDate(CalendarDate seed, CalendarAttr.CalendarType type, CalendarDate[][] grid,
                         CalendarDate selected, IDayRenderer renderer, java.util.Map<String, String> marks) {
        this.seedDate = seed;
        removeAllViews();
        for (int row = 0; row < grid.length; row++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(HORIZONTAL);
            for (int column = 0; column < grid[row].length; column++) {
                final CalendarDate date = grid[row][column];
                Day.State state;
                if (date.equals(selected)) {
                    state = Day.State.SELECT;
                } else if (type == CalendarAttr.CalendarType.WEEK || date.month == seed.month && date.year == seed.year) {
                    state = Day.State.CURRENT_MONTH;
                } else if (date.year < seed.year || date.year == seed.year && date.month < seed.month) {
                    state = Day.State.PAST_MONTH;
                } else {
                    state = Day.State.NEXT_MONTH;
                }
                View cell = (View) renderer.copy();
                if (cell instanceof DayView) {
                    ((DayView) cell).setDay(new Day(state, date, marks.get(date.toString())));
                }
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.onDayClicked(Calendar.this, date);
                    }
                });
                rowLayout.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            }
            addView(rowLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }
}
