// Stand-in for SuperCalendar (com.github.MagicMashRoom:SuperCalendar, com.ldf.calendar), written from the app's callers:
// the calendar's display kinds.
package com.ldf.calendar.component;

public class CalendarAttr {

    /** MONTH shows six week rows of a month, WEEK one week row. */
    public enum CalendarType { WEEK, MONTH }

    /** The first column of a week. */
    public enum WeekArrayType { Sunday, Monday }
}
