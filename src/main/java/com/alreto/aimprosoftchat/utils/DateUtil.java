package com.alreto.aimprosoftchat.utils;

import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import static java.util.Calendar.YEAR;

public class DateUtil {

    /**
     * Compares whole days counted since the epoch in UTC, not local calendar days. For example,
     * 86_399_999 and 86_400_000 fall on different days although they are 1 ms apart. Returns false
     * when current is earlier than previous.
     */
    public static boolean isDifferentDay(long previousTimestamp, long currentTimestamp) {
        long diffInDays = TimeUnit.MILLISECONDS.toDays(currentTimestamp) - TimeUnit.MILLISECONDS.toDays(previousTimestamp);
        return diffInDays >= 1;
    }

    public static boolean isYesterday(long timestamp) {
        // A timestamp is yesterday if adding 24 hours puts it on today's local date.
        return DateUtils.isToday(timestamp + DateUtils.DAY_IN_MILLIS);
    }

    public static boolean isToday(long timestamp) {
        return DateUtils.isToday(timestamp);
    }

    /**
     * Compares calendar years in the default time zone and ignores month and day.
     */
    public static boolean isSimilarYear(long previousTimestamp, long currentTimestamp) {
        Calendar prevCalendar = Calendar.getInstance();
        prevCalendar.setTime(new Date(previousTimestamp));
        Calendar currCalendar = Calendar.getInstance();
        currCalendar.setTime(new Date(currentTimestamp));
        return prevCalendar.get(YEAR) == currCalendar.get(YEAR);
    }

    /**
     * Returns true when the timestamp falls in a year before the current one.
     *
     * @param timestamp The timestamp to check.
     * @return true, if the timestamp's year is earlier than the current year
     */
    public static boolean isPastYear(long timestamp) {
        Calendar prevCalendar = Calendar.getInstance();
        prevCalendar.setTime(new Date(timestamp));
        Calendar currCalendar = Calendar.getInstance();
        currCalendar.setTime(new Date(System.currentTimeMillis()));
        return prevCalendar.get(YEAR) < currCalendar.get(YEAR);
    }
}
