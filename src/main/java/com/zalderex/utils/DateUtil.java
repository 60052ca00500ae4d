/*
 * Formats and parses date strings with SimpleDateFormat in the device's default locale. It handles
 * UTC timestamps with a fixed ".000Z" tail, yyyy-MM-dd to "MMM dd, yyyy" conversion, day-equality
 * checks and due dates with ordinal suffixes. Each method builds its own formatter per call, so no
 * formatter is shared between threads. Most methods catch parse errors and return the input, an
 * empty string, the current date or false instead of throwing. getDate, getOfferDueDateString and
 * getOrdinal are instance methods; the rest are static.
 */
package com.zalderex.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    private static final String DD = "dd";
    private static final String EEEE = "EEEE";
    private static final String MMMM_YYYY = "MMMM yyyy";
    private static final String yyyy_mm_dd_T_hh_mm_ss_Z = "yyyy-MM-dd'T'HH:mm:ss'.000Z'";
    public static final String MM_dd_yyyy = "MMM dd, yyyy";
    public static final  String yyyy_MM_dd = "yyyy-MM-dd";

    /**
     * Adds a fixed 8 hours through Calendar, so 10:00 becomes 18:00 the same day and 20:00 becomes
     * 04:00 the next day.
     */
    public static Date addHours(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.HOUR_OF_DAY, 8);
        return cal.getTime();
    }

    /**
     * True only when both strings parse to the same instant under "EEE, dd MMM yyyy" in the
     * default locale; any failure, including null input, is caught and gives false.
     */
    public static boolean compare(String d1, String d2) {
        DateFormat formatter;
        Date date1;
        Date date2;
        try {
            formatter = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault());
            date1 = formatter.parse(d1);
            date2 = formatter.parse(d2);
            if (date1.equals(date2)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public static String convertToUTCFormat(Date date) {
        try {
            // Formats in UTC. The quotes make ".000Z" literal text, so
            // milliseconds are always written as 000.
            SimpleDateFormat dateFormatLocal = new SimpleDateFormat(yyyy_mm_dd_T_hh_mm_ss_Z, Locale.getDefault());
            dateFormatLocal.setTimeZone(TimeZone.getTimeZone("UTC"));
            return dateFormatLocal.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The seconds are the finest unit written, so two calls within the same second return equal
     * strings.
     */
    public static String getCurrentTimeWithoutAddHours() {
        SimpleDateFormat dateFormatLocal = new SimpleDateFormat(yyyy_mm_dd_T_hh_mm_ss_Z, Locale.getDefault());
        // Like convertToUTCFormat, this method sets UTC explicitly.
        dateFormatLocal.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormatLocal.format(new Date());
    }

    /**
     * Turns yyyy-MM-dd into "MMM dd, yyyy"; parse reads from the start of the string, so trailing
     * text after the date is ignored. On failure it returns the input unchanged, or "" for null.
     */
    public static String getDateInWords(String date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(yyyy_MM_dd, Locale.getDefault());
            Date d = sdf.parse(date);
            sdf = new SimpleDateFormat(MM_dd_yyyy, Locale.getDefault());
            return sdf.format(d);
        } catch (Exception e) {
            if (date == null) {
                date = "";
            }
            return date;
        }
    }

    /**
     * Same conversion as getDateInWords, but a failure returns the input as is, so null stays
     * null.
     */
    public static String getFormattedString(String date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(yyyy_MM_dd, Locale.getDefault());
            Date d = sdf.parse(date);
            sdf = new SimpleDateFormat(MM_dd_yyyy, Locale.getDefault());
            return sdf.format(d);
        } catch (Exception e) {
            return date;
        }

    }

    /**
     * The formatter is built outside the try, so an invalid pattern throws; only a parse failure
     * falls back to the current date.
     */
    public Date getDate(String dateFormat, String date) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
        Date dateObject = null;
        try {
            dateObject = simpleDateFormat.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            dateObject = new Date();
        }
        return dateObject;
    }

    /**
     * Joins the two-digit day, its ordinal and "month year"; a calendar on day 1 gives "01st "
     * followed by month and year, and day 22 gives "22nd ".
     */
    public String getOfferDueDateString(Calendar calendar) {
        try {
            SimpleDateFormat dateOfMonthWithoutSuffix = new SimpleDateFormat(DD, Locale.getDefault());
            SimpleDateFormat monthAndYear = new SimpleDateFormat(MMMM_YYYY, Locale.getDefault());
            return dateOfMonthWithoutSuffix.format(calendar.getTime()) + getOrdinal(CastUtil.getInteger(dateOfMonthWithoutSuffix.format(calendar.getTime()), 0)) + " " + monthAndYear.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Days 11 to 13 return th before the last-digit switch runs, so 12 gives th while 22 gives nd
     * and 23 gives rd.
     */
    public String getOrdinal(int i) {
        if (i >= 11 && i <= 13) {
            return "th";
        }
        switch (i % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * Callers must not pass null: both format and the fallback date.toString() dereference the
     * date.
     */
    public static String getFormattedString(Date date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(MM_dd_yyyy, Locale.getDefault());
            return sdf.format(date);
        } catch (Exception e) {
            return date.toString();
        }

    }

}
