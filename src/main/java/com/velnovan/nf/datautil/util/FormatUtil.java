/*
 * Formats a Date into fixed display patterns, and returns an empty string for null. Each method
 * creates its own SimpleDateFormat with Locale.CHINA in the default time zone. The methods differ
 * only in pattern, from time of day alone up to full timestamps with milliseconds.
 */
package com.velnovan.nf.datautil.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtil {
    public static String formatTime(Date date) {
        if (date != null) {
            // HH is the 24-hour clock, so half past two in the afternoon prints as "14:30".
            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm",Locale.CHINA);
            return sdfTime.format(date);
        } else {
            return "";
        }
    }

    public static String formatMDHM(Date date) {
        if (date != null) {
            // Single-digit months, days and hours get a leading zero, e.g. month 3 prints as
            // "03月".
            SimpleDateFormat sdfTime = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
            return sdfTime.format(date);
        } else {
            return "";
        }
    }

    public static String formatDate(Date date) {
        if (date != null) {
            SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            return sdfTime.format(date);
        } else {
            return "";
        }
    }

    public static String formatYMDEHM(Date date) {
        if (date != null) {
            // Locale.CHINA makes EEEE the full Chinese weekday name, such as 星期一, placed between
            // the date and the time.
            SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy年MM月dd日 EEEE HH:mm", Locale.CHINA);
            return sdfTime.format(date);
        } else {
            return "";
        }
    }

    public static String formatDateTime(Date date) {
        if (date != null) {
            SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            return sdfTime.format(date);
        } else {
            return "";
        }
    }


    public static String formatDisplayTime(Date date) {
        if (date != null) {
            // Dots separate the date parts here, unlike formatDateTimeSeconds, which uses dashes.
            SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.CHINA);
            return sdfTime.format(date);
        } else {
            return "";
        }
    }

    public static String formatDateTimeSeconds(Date date) {
        if (date != null) {
            SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            return sdfTime.format(date);
        } else {
            return "";
        }
    }

    public static String formatTrackTime(Date date) {
        if (date != null) {
            // SSS adds milliseconds, so 2.5 seconds past the minute prints as "02.500".
            SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
            return sdfTime.format(date);
        } else {
            return "";
        }
    }

    public static String formatYMD(Date date) {
        if (date != null) {
            SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
            return sdfTime.format(date);
        } else {
            return "";
        }
    }
}
