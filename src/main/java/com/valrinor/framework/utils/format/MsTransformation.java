/*
 * Formats a past timestamp relative to a reference time as a short Chinese label, and switches
 * from relative units to a calendar date once 30 days have passed.
 */
package com.valrinor.framework.utils.format;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：时间显示
 **/
public class MsTransformation {

    /**
     * 距 now 不到 1 分钟为"刚刚"，不到 1 小时为"N分钟前"，不到 1 天为"N小时前"，不到 30 天为"N天前"，
     * 更早则同年显示"MM-dd"，跨年显示"yyyy-MM-dd"
     */
    public static String formatTimesBefore1(long timeMs, long nowMs) {
        // Future times are clamped to 0 and so show as "just now". Units truncate: a gap of 5400 s
        // fails the minute test and gives 5400/3600 = 1 hour.
        long diff = Math.max(0, nowMs - timeMs) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 30 * 86400) {
            return diff / 86400 + "天前";
        }
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMs);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(nowMs);
        // Both the year test and the formatting use the device's default time zone; Locale.CHINA
        // only fixes the locale used for formatting.
        String pattern = time.get(Calendar.YEAR) == now.get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMs));
    }
}
