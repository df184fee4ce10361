/*
 * Static helpers that format byte counts as readable sizes and take whole-number percentages.
 */
package com.alreto.aimprosoftchat.utils;

import java.text.DecimalFormat;

public class FileUtils {
    public static final long BYTES_IN_GB = 1073741824L;

    public static String getReadableFileSize(long size) {
        if(size <= 0) {
            return "0";
        }

        final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
        // Picks the 1024-based unit. For 1536 bytes, log1024 is about 1.06, which truncates to 1,
        // so the result is "1.5 KB".
        int digitGroups = (int)(Math.log10(size)/Math.log10(1024));

        return new DecimalFormat("#.##").format(size/ Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static int getPercentFromNumber(int percents, int number) {
        return (int) ((long) number * percents / 100);
    }
}
