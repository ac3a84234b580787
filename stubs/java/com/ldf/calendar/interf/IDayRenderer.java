// Stand-in for SuperCalendar (com.github.MagicMashRoom:SuperCalendar, com.ldf.calendar), written from the app's callers:
// draws one day cell. The renderer handed to CalendarViewAdapter must be a View (a DayView); every cell
// of the calendar is a copy() of it, given its Day through DayView.setDay, which calls refreshContent().
package com.ldf.calendar.interf;

public interface IDayRenderer {

    /** Shows the current Day (date, state, mark) in the cell's views. */
    void refreshContent();

    /** A new renderer of the same kind (a new View) for another cell. */
    IDayRenderer copy();
}
