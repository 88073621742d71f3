/*
 * Converts schedule times, given as decimal strings of Unix seconds, into millisecond comparisons
 * with the device clock and into HH:mm text shifted by a time-zone offset. The offset comes as an
 * hours string plus a minutes string, as a fixed three-hour value, or as a minute shift applied to
 * both bounds. getTimeZone produces the hours string from the device zone. All methods are static
 * and share only the fixed offset constant.
 */
package alnera.ru.mathlibrary;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeEpg {



    /**
     * 3 × 3600000 = 10800000 ms; timeStampToString uses it in place of the supplied offset when
     * handler is true.
     */
    static private Integer time_zone = ((60 * 60) * 1000) * 3;


    /**
     * Start is in seconds and duration in minutes. For start "1000" and duration "2", the end is
     * 1000000 + 120000 = 1120000 ms, and the result is true while the clock is before that. Input
     * that does not parse returns false.
     */
    public static boolean checkValidate(String start, String duration) {
        boolean flag = false;
        try {
            long startSeconds = Long.parseLong(start);
            long durationMinutes = Long.parseLong(duration);

            long endMillis = startSeconds * 1000 + durationMinutes * 60 * 1000;
            if (System.currentTimeMillis() < endMillis) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    /**
     * Returns now minus the end time, plus one, in milliseconds: negative while the program is
     * still running, positive after it ends. Parse errors propagate to the caller.
     */
    public static long getCurrent(String start, String duration) {
        long startSeconds = Long.parseLong(start);
        long durationMinutes = Long.parseLong(duration);

        long endMillis = startSeconds * 1000 + durationMinutes * 60 * 1000;
        long current = System.currentTimeMillis() - endMillis;
        return current + 1;
    }

    /**
     * Returns the length in milliseconds computed from the start and end seconds, plus one; e.g.
     * start "100" and end "160" give 60001.
     */
    public static long getDuration(String start, String end, String duration) {
        long startMillis = Long.parseLong(start) * 1000;
        long endMillis = Long.parseLong(end) * 1000;

        long lengthMillis = endMillis - startMillis;
        return lengthMillis + 1;
    }


    public static String getTimeZone(){
        try {
            TimeZone tz = TimeZone.getDefault();
            Date now = new Date();
            // getOffset includes daylight saving at the current instant. Dividing by 3600000.0
            // keeps fractions, e.g. +5:30 gives 5.5, while the int division truncates toward zero,
            // giving 5 (and -3 for -3:30).
            double offset = tz.getOffset(now.getTime()) / 3600000.0;
            int wholeOffset =  tz.getOffset(now.getTime()) / 3600000;
            String timeZone = "3";
            // A fractional zone yields text such as "5.5"; a whole zone yields "3" rather than
            // "3.0" because the int is converted.
            if (offset - wholeOffset != 0) {
                timeZone = String.valueOf(wholeOffset + (offset - wholeOffset));
            } else {
                timeZone = String.valueOf(wholeOffset);
            }
            return timeZone;
        } catch (Exception ex) {
            return "3";
        }
    }

    /**
     * Formats both bounds with the same offset as "HH:mm - HH:mm", e.g. "03:00 - 04:30".
     */
    public static String getTimeTeleprogramm(String start, String end, String timeZoneHours, String timeZoneMinutes, boolean handler) {
        String startTime = timeStampToString(start, "HH:mm", timeZoneHours, timeZoneMinutes, handler);
        String endTime = timeStampToString(end, "HH:mm", timeZoneHours, timeZoneMinutes, handler);
        return startTime + " - " + endTime;
    }

    public static String timeStampToString(String stamp, String template, String timeZoneHours, String timeZoneMinutes, boolean handler) {
        // Only the text before the first colon counts as hours.
        String[] hoursParts = timeZoneHours.split(":");
        double hours = Double.parseDouble(hoursParts[0]);
        int minutes = Integer.parseInt(timeZoneMinutes);
        // Integer division rounds minutes toward zero to a multiple of five, e.g. 7 becomes 5 and
        // -7 becomes -5; the next line converts them to milliseconds.
        minutes = (minutes / 5) * 5;
        minutes *= 1000*60;
        // Example: hours "5.5" and minutes "7" give 3600000 × 5.5 + 300000 = 20100000 ms.
        int timeZone = (int) ((60 * 60) * 1000 * hours + minutes);
        if (handler) {
            timeZone = time_zone;
        }

        // The offset is added to the instant and the formatter is fixed to GMT, so the printed
        // clock time is UTC shifted by the offset whatever the device zone is; e.g. stamp "0" with
        // hours "3" and minutes "0" prints 03:00.
        long longStamp = Long.parseLong(stamp) * 1000 + timeZone;
        SimpleDateFormat sf = new SimpleDateFormat(template);
        sf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sf.format(new Date(longStamp));
    }

    public static String getMinutesTimeZone(String stamp) {
        try {
            long longStamp = Long.parseLong(stamp);
            long currentTime = System.currentTimeMillis() / 1000;
            // Gives the minutes by which the device clock is ahead of the seconds stamp, truncated
            // toward zero; a stamp 150 s old gives "2", and a stamp in the future gives a negative
            // value.
            long differenceTimeFromServer = (currentTime - longStamp) / 60;
            return String.valueOf(differenceTimeFromServer);
        } catch (Exception ex) {
            return "0";
        }
    }

    public static boolean itIsCurrentTimeProgram(String start, String stop, String minute_time_zone_default_value) {
        // The non-short-circuit & returns early only when both are null. A single null reaches
        // parseLong, throws, and is caught below, so it also returns false.
        if ((start == null) & (stop == null)) {
            return false;
        }
        try {
            long currentTime = System.currentTimeMillis();
            // Both bounds are shifted by the minute value, and the window includes both ends.
            long startTime = Long.parseLong(start) * 1000 + Long.parseLong(minute_time_zone_default_value) * 1000 * 60;
            long stopTime = Long.parseLong(stop) * 1000 + Long.parseLong(minute_time_zone_default_value) * 1000 * 60;
            return (startTime <= currentTime) & (currentTime <= stopTime);
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * True when the start is now or later, meaning the program has not begun. A null start gives
     * false, but text that is not numeric throws.
     */
    public static boolean itIsFullLower(String start) {
        if (start == null) {
            return false;
        }
        long startL = Long.parseLong(start) * 1000;
        long current = System.currentTimeMillis();
        return current <= startL;
    }

}
