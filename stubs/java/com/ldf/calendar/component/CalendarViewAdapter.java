// Stand-in for SuperCalendar (com.github.MagicMashRoom:SuperCalendar, com.ldf.calendar), written from the app's callers:
// the pages of a MonthPager. Page MonthPager.CURRENT_DAY_INDEX (or the page current when notifyDataChanged
// was called) shows the seed date; each page further is one month (month view) or one week (week view) on.
// Three Calendar views are reused in turn (page position modulo 3, see getPagers()).
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

public class CalendarViewAdapter extends PagerAdapter {

    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final OnSelectDateListener onSelectDateListener;
    private final CalendarAttr.WeekArrayType weekArrayType;
    private final IDayRenderer dayRenderer;
    private OnCalendarTypeChanged onCalendarTypeChangedListener;
    private CalendarAttr.CalendarType calendarType = CalendarAttr.CalendarType.MONTH;
    private HashMap<String, String> markData = new HashMap<>();
    private CalendarDate seedDate = new CalendarDate();
    private CalendarDate selectedDate = new CalendarDate();
    private int seedPosition = MonthPager.CURRENT_DAY_INDEX;
    private ViewPager pager;

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayRenderer) {
        this.onSelectDateListener = onSelectDateListener;
        this.weekArrayType = weekArrayType;
        this.dayRenderer = dayRenderer;
        for (int i = 0; i < 3; i++) {
            calendars.add(new Calendar(context, this));
        }
    }

    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
        this.onCalendarTypeChangedListener = listener;
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    public CalendarAttr.CalendarType getCalendarType() {
        return calendarType;
    }

    /** Marks keyed by CalendarDate.toString() ("2024-3-5"); each cell's Day carries its mark. */
    public void setMarkData(HashMap<String, String> markData) {
        this.markData = markData != null ? markData : new HashMap<String, String>();
        refreshPages();
    }

    /** Shows the given date (selected) on the current page. */
    public void notifyDataChanged(CalendarDate date) {
        seedDate = date;
        selectedDate = date;
        if (pager != null) {
            seedPosition = pager.getCurrentItem();
        }
        refreshPages();
    }

    /** Week view: the current page shows the week in row rowIndex of the seed date's month. */
    public void switchToWeek(int rowIndex) {
        CalendarDate[][] month = monthGrid(seedDate);
        int row = Math.max(0, Math.min(rowIndex, month.length - 1));
        CalendarDate inRow = month[row][0];
        for (CalendarDate date : month[row]) {
            if (date.equals(selectedDate)) {
                inRow = date;
            }
        }
        seedDate = inRow;
        if (pager != null) {
            seedPosition = pager.getCurrentItem();
        }
        calendarType = CalendarAttr.CalendarType.WEEK;
        refreshPages();
        if (pager != null) {
            pager.requestLayout();
        }
        if (onCalendarTypeChangedListener != null) {
            onCalendarTypeChangedListener.onCalendarTypeChanged(calendarType);
        }
    }

    /** The week row (0..5) of the selected day in its month grid. */
    public int getSelectedRowIndex() {
        CalendarDate[][] grid = monthGrid(selectedDate);
        for (int row = 0; row < grid.length; row++) {
            for (CalendarDate date : grid[row]) {
                if (date.equals(selectedDate)) {
                    return row;
                }
            }
        }
        return 0;
    }

    public void onDayClicked(Calendar page, CalendarDate date) {
        CalendarDate pageSeed = page.getSeedDate();
        int offset = 0;
        if (calendarType == CalendarAttr.CalendarType.MONTH) {
            offset = (date.year - pageSeed.year) * 12 + (date.month - pageSeed.month);
        }
        selectedDate = date;
        refreshPages();
        if (offset != 0) {
            if (onSelectDateListener != null) {
                onSelectDateListener.onSelectOtherMonth(offset);
            }
        }
        if (onSelectDateListener != null) {
            onSelectDateListener.onSelectDate(date);
        }
    }

    // ---- PagerAdapter ----

    @Override
    public int getCount() {
        // The library's adapter reports Integer.MAX_VALUE pages. This stub has
        // MonthPager.CURRENT_DAY_INDEX pages on each side of page MonthPager.CURRENT_DAY_INDEX, so
        // swiping stops at both ends.
        return MonthPager.CURRENT_DAY_INDEX * 2 + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (container instanceof ViewPager) {
            pager = (ViewPager) container;
        }
        Calendar calendar = calendars.get(position % calendars.size());
        if (calendar.getParent() instanceof ViewGroup) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        calendar.setTag(position);
        showPage(calendar, position);
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        if (Integer.valueOf(position).equals(view.getTag())) {
            container.removeView(view);
        }
    }

    private void refreshPages() {
        for (Calendar calendar : calendars) {
            if (calendar.getTag() instanceof Integer) {
                showPage(calendar, (Integer) calendar.getTag());
            }
        }
    }

    private void showPage(Calendar calendar, int position) {
        int offset = position - seedPosition;
        CalendarDate pageSeed;
        CalendarDate[][] grid;
        if (calendarType == CalendarAttr.CalendarType.WEEK) {
            pageSeed = addDays(seedDate, offset * 7);
            grid = new CalendarDate[][]{weekOf(pageSeed)};
        } else {
            pageSeed = addMonths(seedDate, offset);
            grid = monthGrid(pageSeed);
        }
        calendar.showDate(pageSeed, calendarType, grid, selectedDate, dayRenderer, markData);
    }

    // ---- date arithmetic ----

    private static java.util.Calendar toCalendar(CalendarDate date) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(date.year, date.month - 1, date.day);
        return calendar;
    }

    private static CalendarDate fromCalendar(java.util.Calendar calendar) {
        return new CalendarDate(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1,
                calendar.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static CalendarDate addDays(CalendarDate date, int days) {
        java.util.Calendar calendar = toCalendar(date);
        calendar.add(java.util.Calendar.DAY_OF_MONTH, days);
        return fromCalendar(calendar);
    }

    private static CalendarDate addMonths(CalendarDate date, int months) {
        java.util.Calendar calendar = toCalendar(date);
        calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
        calendar.add(java.util.Calendar.MONTH, months);
        int lastDay = calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        calendar.set(java.util.Calendar.DAY_OF_MONTH, Math.min(date.day, lastDay));
        return fromCalendar(calendar);
    }

    /** Columns before the given date in its week (0 = first column). */
    private int column(CalendarDate date) {
        int dayOfWeek = toCalendar(date).get(java.util.Calendar.DAY_OF_WEEK); // Sunday = 1
        return weekArrayType == CalendarAttr.WeekArrayType.Monday ? (dayOfWeek + 5) % 7 : dayOfWeek - 1;
    }

    private CalendarDate[] weekOf(CalendarDate date) {
        CalendarDate first = addDays(date, -column(date));
        CalendarDate[] week = new CalendarDate[7];
        for (int i = 0; i < 7; i++) {
            week[i] = addDays(first, i);
        }
        return week;
    }

    private CalendarDate[][] monthGrid(CalendarDate date) {
        CalendarDate firstOfMonth = new CalendarDate(date.year, date.month, 1);
        CalendarDate start = addDays(firstOfMonth, -column(firstOfMonth));
        CalendarDate[][] grid = new CalendarDate[6][7];
        for (int row = 0; row < 6; row++) {
            for (int column = 0; column < 7; column++) {
                grid[row][column] = addDays(start, row * 7 + column);
            }
        }
        return grid;
    }
}
