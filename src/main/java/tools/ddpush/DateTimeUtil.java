package tools.ddpush;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class DateTimeUtil {

    /**
     * 当前时间, as "yyyy-MM-dd HH:mm:ss" in the device's time zone.
     */
    public static String getCurDateTime() {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
