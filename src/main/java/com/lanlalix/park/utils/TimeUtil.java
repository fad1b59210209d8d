package com.lanlalix.park.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /**
     * "yyyy-MM-dd HH:mm", e.g. "2021-05-06 09:15".
     */
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    /**
     * A span in milliseconds as days, hours and minutes; leftover seconds are dropped.
     */
    public static String getDurationTime(long millis) {
        return minute2DurationTime(millis / (60 * 1000));
    }

    /**
     * Minutes as "1天2小时5分钟"; zero parts are left out, e.g. 90 gives "1小时30分钟", 60 gives
     * "1小时" and 0 gives "0分钟".
     */
    public static String minute2DurationTime(long minutes) {
        long days = minutes / (24 * 60);
        long hours = minutes % (24 * 60) / 60;
        long mins = minutes % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        if (mins > 0 || sb.length() == 0) {
            sb.append(mins).append("分钟");
        }
        return sb.toString();
    }
}
