// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// the SDK's logger. Messages are printf-style ("%s"); a trailing Throwable argument is logged with its trace.
package com.garsadex.bugreport.logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.Locale;

public final class Log {

    private Log() {
    }

    public static void debug(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void info(String tag, String format, Object... args) {
        android.util.Log.i(tag, format(format, args), throwableOf(args));
    }

    public static void warn(String tag, String format, Object... args) {
        android.util.Log.w(tag, format(format, args), throwableOf(args));
    }

    public static void error(String tag, String format, Object... args) {
        android.util.Log.e(tag, format(format, args), throwableOf(args));
    }

    /** The current time, for log lines. */
    public static String getTimestamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }

    private static String format(String format, Object... args) {
        if (format == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(Locale.US, format, args);
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    private static Throwable throwableOf(Object... args) {
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            return (Throwable) args[args.length - 1];
        }
        return null;
    }
}
