package com.evletix.gorillafinger.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the app shows and sends them. Times from the server are Unix times in seconds.
 */
public class DateUtil {

    public static int getCurYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The current month as Calendar counts it (January is 0), for Calendar.set. */
    public static int getCurMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getCurDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** A day, as the group-class timetable asks for it: 2026-12-17. */
    public static String getDate(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /** A private lesson's time without its year: 12-17 09:30. */
    public static String getDateString(Date date) {
        return format("MM-dd HH:mm", date);
    }

    public static long getDateToLong(Date date) {
        return date.getTime();
    }

    /** A class's start, end or cancel time: 2026-12-17 09:30. */
    public static String getTime_1(long seconds) {
        return format("yyyy-MM-dd HH:mm", new Date(seconds * 1000));
    }

    /** The day a venue opened: 2026-12-17. */
    public static String getVenueTime(long seconds) {
        return format("yyyy-MM-dd", new Date(seconds * 1000));
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
