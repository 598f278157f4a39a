/*
 * Static helpers that turn the current time, or a given time, into weekday numbers, Chinese
 * weekday labels, and yyyy-MM-dd strings for day, week and month boundaries. Each method builds
 * its own Calendar in the default time zone and its own SimpleDateFormat, so no state is shared
 * between calls. Week and month boundary strings get a fixed " 00:00:00" or " 23:59:59" suffix;
 * the day helpers return the date alone.
 */
package com.valrinor.framework.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static final String TAG = "DateUtils";

    /**
     * Returns 0 to 6 with Sunday as 0; a null date falls back to now. A Monday has DAY_OF_WEEK 2,
     * giving 1.
     */
    public static int getWeekOfDate(Date dt) {
        Calendar cal = Calendar.getInstance();
        if (null != dt) {
            cal.setTime(dt);// 设置当前日期
        }
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        return w;
    }

    /**
     * Returns "" for empty input, a parse failure or an invalid pattern; any such exception is
     * logged, not thrown. Converting "yyyyMMdd" text to "yyyy-MM-dd" only inserts the dashes.
     */
    public static String getFormatTime(String time, String oldFormat, String newFormat) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        SimpleDateFormat sdf;
        try {
            Date timeDate = new SimpleDateFormat(oldFormat, Locale.CHINA).parse(time);
            sdf = new SimpleDateFormat(newFormat, Locale.CHINA);
            return sdf.format(timeDate);
        } catch (Exception e) {
            Log.e(TAG, "将" + time + "由格式" + oldFormat + "转换为" + newFormat + "格式出现错误：" + e.getMessage());
            return "";
        }
    }


    /**
     * Maps to 1 to 7 with Monday as 1: Sunday has DAY_OF_WEEK 1, becomes 0 and is turned into 7.
     */
    public static int getCurrentDayOfWeek() {
        int week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        if (week == 0) {
            return 7;
        }
        return week;
    }

    /**
     * @param time 当前时间戳long
     * @return 传时间戳返回星期几(1-7，周日为7)
     */
    public static int getCurrentDayOfWeek(long time) {
        // time is epoch milliseconds; the result follows the same Sunday-to-7 mapping.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        if (week == 0) {
            return 7;
        }

        return week;
    }

    public static String getCurrentDayOfWeekString(long time) {
        String[] weeks = new String[]{"日", "一", "二", "三", "四", "五", "六"};

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // DAY_OF_WEEK runs 1 to 7 starting on Sunday, so subtracting 1 indexes the array from "日"
        // at 0 to "六" at 6.
        return "星期" + weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }


    public static String getCurrentMonthFirstDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // Adding 0 months leaves the date unchanged; only the day set on the next line matters.
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String firstDay = sdf.format(calendar.getTime());
        return firstDay + " 00:00:00";
    }

    public static String getCurrentMonthLastDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar ca = Calendar.getInstance();
        // getActualMaximum gives the real length of the current month, 28 to 31, so February in a
        // leap year ends on 29.
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
        return sdf.format(ca.getTime()) + " 23:59:59";
    }

    public static String getCurrentWeekFirstDay() {
        Calendar c = Calendar.getInstance();
        // Steps back one day at a time until Monday, at most 6 steps; a Sunday belongs to the week
        // that started six days earlier.
        while (c.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            c.add(Calendar.DATE, -1);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        return format.format(c.getTime()) + " 00:00:00";
    }

    public static String getCurrentWeekLastDay() {
        Calendar c = Calendar.getInstance();
        while (c.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            c.add(Calendar.DATE, -1);
        }
        // Monday plus 6 days is the Sunday that closes the same Monday-based week.
        c.add(Calendar.DATE, 6);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        return format.format(c.getTime()) + " 23:59:59";
    }

    public static String getLastWeekFirstDay() {
        Calendar cal = Calendar.getInstance();
        //星期一为一周第一天
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        //上周
        cal.add(Calendar.DATE, -7);
        //周一
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String s = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(cal.getTime());
        return s + " 00:00:00";
    }

    public static String getLastWeekLastDay() {
        Calendar cal = Calendar.getInstance();
        //星期一为一周第一天
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        //上周
        cal.add(Calendar.DATE, -7);
        //周日
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        String s = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(cal
                .getTime());
        return s + " 23:59:59";
    }

    public static String getNextWeekFirstDay() {
        Calendar cal = Calendar.getInstance();
        //星期一为一周第一天
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        //下周
        cal.add(Calendar.DATE, 7);
        //周一
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String s = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(cal
                .getTime());
        return s + " 00:00:00";
    }

    public static String getNextWeeklastDay() {
        Calendar cal = Calendar.getInstance();
        //星期一为一周第一天
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        //下周
        cal.add(Calendar.DATE, 7);
        //周日
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

        String s = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(cal
                .getTime());
        return s + " 23:59:59";
    }

    /**
     * Yesterday's date without a time suffix, unlike the week and month helpers.
     */
    public static String getLastDay() {
        Calendar c = Calendar.getInstance();
        //过去一天
        c.add(Calendar.DATE, -1);
        Date d = c.getTime();
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
    }

    /**
     * Tomorrow's date; adding to DAY_OF_MONTH rolls into the next month or year as needed.
     */
    public static String getNextDay() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(cal.getTime());
    }

    /**
     * 精确到秒的时间转换为精确到分钟(去掉好多秒)
     *
     * @param time 字符串时间(yyyy-MM-dd HH:mm:ss)
     * @return 包含分钟(yyyy-MM-dd HH:mm)
     */
    public static String secondFormatMin(String time) {
        // Parses full-second text and reformats without seconds; on a parse failure the input is
        // returned unchanged after the stack trace is printed.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        SimpleDateFormat oSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            return oSDF.format(sdf.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String dateFormat(String time, String dateFormat) {
        // time is epoch seconds as text, scaled to milliseconds; non-numeric text throws
        // NumberFormatException, which is not caught here.
        long nowTime = (Long.valueOf(time)) * 1000;
        SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.CHINA);
        return format.format(new Date(nowTime));
    }

}
