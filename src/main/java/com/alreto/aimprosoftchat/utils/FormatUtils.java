/*
 * Turns timestamps and durations into display strings for chat screens. DateFormat holds one
 * English-locale SimpleDateFormat per pattern, and each is shared by all callers. The relative
 * methods pick a resource string or a formatted date depending on how old the timestamp is. Day
 * headers and full dates add an English ordinal suffix to the day of the month.
 */
package com.alreto.aimprosoftchat.utils;

import android.content.Context;
import android.text.format.DateUtils;

import com.alreto.aimprosoftchat.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class FormatUtils {

    public enum DateFormat {

        STAMP(new SimpleDateFormat("EEE, MMM d, h:mm a", Locale.ENGLISH)),
        YYMMDD(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)),
        DATE_HEADER(new SimpleDateFormat("EEEE, MMM d", Locale.ENGLISH)),
        YEAR(new SimpleDateFormat("yyyy", Locale.ENGLISH)),
        TIME(new SimpleDateFormat("h:mm a", Locale.ENGLISH)),
        SNIPPET(new SimpleDateFormat("MMM dd 'at' hh:mm a", Locale.ENGLISH)),
        DETAIL(new SimpleDateFormat("dd MMM yyyy, h:mm a", Locale.ENGLISH)),
        DETAIL_EDIT(new SimpleDateFormat("dd MMM yyyy 'at' HH:mm", Locale.ENGLISH)),
        HISTORY_HEADER(new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)),
        BROWSE_ROOM(new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)),
        DETAIL_MESSAGE_DAY(new SimpleDateFormat("EEEE, MMM dd", Locale.ENGLISH)),
        DETAIL_MESSAGE_AT_TIME(new SimpleDateFormat("'at' hh:mm:ss", Locale.ENGLISH)),
        DETAIL_MESSAGE_YEAR(new SimpleDateFormat("yyyy", Locale.ENGLISH)),
        TODAY_AT_TIME(new SimpleDateFormat("'Today at' hh:mm:ss", Locale.ENGLISH)),
        YESTERDAY_AT_TIME(new SimpleDateFormat("'Yesterday at' hh:mm:ss", Locale.ENGLISH));

        private final SimpleDateFormat simpleDateFormat;

        DateFormat(final SimpleDateFormat dateFormat) {
            this.simpleDateFormat = dateFormat;
            // The zone is read once, when the enum is initialised. A later change to the default
            // time zone does not reach these formatters.
            dateFormat.setTimeZone(TimeZone.getDefault());
        }

        public SimpleDateFormat getDateFormat() {
            return simpleDateFormat;
        }
    }

    /**
     * @param time - time in millis;
     * @return return format - mm:ss or h:mm:ss;
     */
    public static String getTimeFromMillisecond(long time) {
        // formatElapsedTime expects seconds, so 125000 ms becomes 125 s and formats as "02:05".
        return DateUtils.formatElapsedTime(time / 1000);
    }

    public static String getFormattedDate(long dateInMillis, DateFormat dateFormat) {
        return dateFormat.getDateFormat().format(dateInMillis);
    }

    public static long getSecondsFromDayStart() {
        Calendar cal = Calendar.getInstance();
        long currentTime = cal.getTimeInMillis();
        cal.set(Calendar.HOUR_OF_DAY, 0); //set hours to zero
        cal.set(Calendar.MINUTE, 0); // set minutes to zero
        cal.set(Calendar.SECOND, 0); //set seconds to zero
        cal.set(Calendar.MILLISECOND, 0); //set milliseconds to zero
        // Counts whole seconds since local midnight. At 01:02:03.500, this gives 3723 (3723.5
        // truncated).
        return (currentTime - cal.getTimeInMillis()) / 1000;
    }

    /**
     * Checks from newest to oldest: under a minute, under an hour, today, yesterday, same year,
     * older. A future timestamp gives a negative diff and lands in the first branch.
     */
    public static String formatDateToRelativeDetail(Context ctx, long timestamp) {
        long now = System.currentTimeMillis();
        long diff = now - timestamp;
        ResourceUtils resourceUtils = new ResourceUtils(ctx);

        if (diff < DateUtils.MINUTE_IN_MILLIS) {
            return resourceUtils.getString(R.string.time_few_seconds);
        } else if (diff < DateUtils.HOUR_IN_MILLIS) {
            // getDiffInMinutes sees a diff under one hour here: 150000 ms gives 2, which picks
            // both the plural form and the number shown.
            return resourceUtils.getQuantityString(R.plurals.time_minutes_ago, getDiffInMinutes(diff), getDiffInMinutes(diff));
        } else if (DateUtil.isToday(timestamp)) {
            return getFormattedDate(timestamp, DateFormat.TODAY_AT_TIME);
        } else if (DateUtil.isYesterday(timestamp)) {
            return getFormattedDate(timestamp, DateFormat.YESTERDAY_AT_TIME);
        } else if (DateUtil.isSimilarYear(timestamp, now)) {
            return getFullDate(ctx, timestamp);
        } else {
            return getFullDateWithYear(ctx, timestamp);
        }
    }

    public static String getFullDate(Context ctx, long timestamp) {
        // Day, suffix, then time, e.g. "Tuesday, Mar 05" + "th" + " at 02:30:00".
        return getFormattedDate(timestamp, DateFormat.DETAIL_MESSAGE_DAY)
                + getDayOfMonthSuffix(timestamp) + " "
                + getFormattedDate(timestamp, DateFormat.DETAIL_MESSAGE_AT_TIME);
    }

    public static String getFullDateWithYear(Context ctx, long timestamp) {
        return getFormattedDate(timestamp, DateFormat.DETAIL_MESSAGE_DAY)
                + getDayOfMonthSuffix(timestamp) + ", "
                + getFormattedDate(timestamp, DateFormat.DETAIL_MESSAGE_YEAR) + " "
                + getFormattedDate(timestamp, DateFormat.DETAIL_MESSAGE_AT_TIME);
    }

    public static String formatDateToRelative(Context ctx, long timestamp) {
        ResourceUtils resourceUtils = new ResourceUtils(ctx);

        if (DateUtil.isToday(timestamp)) {
            return resourceUtils.getString(R.string.divider_today);
        } else if (DateUtil.isYesterday(timestamp)) {
            return resourceUtils.getString(R.string.divider_yesterday);
        } else if (DateUtil.isPastYear(timestamp)) {
            // Adds the year only for timestamps that DateUtil.isPastYear flags. Other dates show
            // only the weekday, month and ordinal day.
            return getFormattedDate(timestamp, DateFormat.DATE_HEADER) + getDayOfMonthSuffix(timestamp) + " "
                    + getFormattedDate(timestamp, DateFormat.YEAR);
        } else {
            return getFormattedDate(timestamp, DateFormat.DATE_HEADER) + getDayOfMonthSuffix(timestamp);
        }
    }

    private static String getDayOfMonthSuffix(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // The days 11 to 13 take "th" even though they end in 1 to 3: 12 gives "th", while 22
        // gives "nd".
        if (day >= 11 && day <= 13) {
            return "th";
        }

        switch (day % 10) {
            case 1: return "st";
            case 2: return "nd";
            case 3: return "rd";
            default: return "th";
        }
    }

    private static int getDiffInMinutes(long diffInMillis) {
        if (diffInMillis > 0L) {
            // Zero or negative diffs give 0. Otherwise the result is whole minutes, e.g. 150000
            // gives 2.
            return (int) diffInMillis / (60 * 1000);
        }
        return 0;
    }

    public static int getPercentFromMillisecond(int progress, int duration) {
        int result = 0;
        // A zero or negative duration returns 0 and avoids dividing by zero. For example, progress
        // 1500 of 6000 gives 25.
        if (duration > 0) {
            double hundred = 100;
            double percent = ((double) progress / (double) duration) * hundred;
            result = (int) percent;
        }
        return result;
    }
}
