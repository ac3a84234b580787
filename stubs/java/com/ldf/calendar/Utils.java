// Stand-in for SuperCalendar (com.github.MagicMashRoom:SuperCalendar, com.ldf.calendar), written from the app's callers:
// unit conversion and the list scroll the calendar screen asks for.
package com.ldf.calendar;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;

public final class Utils {

    private Utils() {
    }

    public static int dpi2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Brings the list under the calendar back to its top. (This stand-in's calendar does not collapse into
     * the coordinator layout, so there is no offset to animate to.)
     */
    public static void scrollTo(CoordinatorLayout parent, RecyclerView child, int y, int duration) {
        // y and duration are ignored here; SuperCalendar moves the list to y over duration.
        if (child != null) {
            child.scrollToPosition(0);
        }
    }
}
