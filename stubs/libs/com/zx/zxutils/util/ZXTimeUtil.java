// Stand-in for ZXUtils' ZXTimeUtil (com.zx.zxutils, not served by the registry): time texts in
// "yyyy-MM-dd HH:mm:ss" unless a pattern is given, and differences between them. Written from the
// app's calls.
package com.zx.zxutils.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ZXTimeUtil {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getCurrentTime() {
        return millis2String(System.currentTimeMillis());
    }

    public static String millis2String(long millis) {
        return millis2String(millis, DEFAULT_PATTERN);
    }

    public static String millis2String(long millis, String pattern) {
        return format(pattern).format(new Date(millis));
    }

    public static String date2String(Date date) {
        return date2String(date, DEFAULT_PATTERN);
    }

    public static String date2String(Date date, String pattern) {
        return format(pattern).format(date);
    }

    public static Date string2Date(String time) {
        return parse(time, DEFAULT_PATTERN);
    }

    public static long string2Millis(String time) {
        return parse(time, DEFAULT_PATTERN).getTime();
    }

    /** Seconds from start to end, both in the default pattern. */
    public static long getDelta(String start, String end) {
        return getDelta(start, end, DEFAULT_PATTERN);
    }

    /** Seconds from start to end, both in the given pattern. */
    public static long getDelta(String start, String end, String pattern) {
        return (parse(end, pattern).getTime() - parse(start, pattern).getTime()) / 1000;
    }

    /** Whole days in a number of seconds. */
    public static int getDayDelta(long seconds) {
        return (int) (seconds / (24 * 60 * 60));
    }

    /** Whole days from start to end, both in the default pattern. */
    public static int getDayDelta(String start, String end) {
        return getDayDelta(getDelta(start, end));
    }

    /** "yyyy-MM" of a time given in the pattern. */
    public static String getYearMonth(String time, String pattern) {
        return format("yyyy-MM").format(parse(time, pattern));
    }

    /** Today moved by n days (n below 0: earlier), in the given pattern. */
    public static String getDateMinusN(int n, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, n);
        return format(pattern).format(calendar.getTime());
    }

    public static Date getCurrentTimeAfterYear(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return calendar.getTime();
    }

    /** A text that is not a time in the pattern throws IllegalArgumentException. */
    private static Date parse(String time, String pattern) {
        try {
            return format(pattern).parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a time in " + pattern + ": " + time, e);
        }
    }

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }
}
