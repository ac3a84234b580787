// Stand-in for SuperCalendar (com.github.MagicMashRoom:SuperCalendar, com.ldf.calendar), written from the app's callers:
// what one cell shows: its date, its state and its mark (from setMarkData, null when none).
package com.ldf.calendar.view;

import com.ldf.calendar.model.CalendarDate;

public class Day {

    /** CURRENT_MONTH: a day of the page's month; PAST_MONTH/NEXT_MONTH: outside it; SELECT: the selected day. */
    public enum State { CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT }

    private final State state;
    private final CalendarDate date;
    private final String mark;

    public Day(State state, CalendarDate date, String mark) {
        this.state = state;
        this.date = date;
        this.mark = mark;
    }

    public State getState() {
        return state;
    }

    public CalendarDate getDate() {
        return date;
    }

    public String getMark() {
        return mark;
    }

    public boolean isToday() {
        return date.equals(new CalendarDate());
    }
}
