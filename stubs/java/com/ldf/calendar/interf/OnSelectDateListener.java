// Stand-in for SuperCalendar (com.github.MagicMashRoom:SuperCalendar, com.ldf.calendar), written from the app's callers:
// told when the user taps a day.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {

    /** A day was tapped (it is now the selected day). */
    void onSelectDate(CalendarDate date);

    /** A day of the previous (-1) or next (+1) month was tapped in month view. */
    void onSelectOtherMonth(int offset);
}
