/*
 * Checks TimeEpg's string-based time helpers, which take Unix seconds, hour offsets and minute
 * shifts as strings and measure against the real clock. Times near now come from secondsFromNow,
 * so the assertions leave room for the clock to move while a test runs.
 */
package alnera.ru.mathlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.TimeZone;

public class TimeEpgTest {

    private static String secondsFromNow(long seconds) {
        return String.valueOf(System.currentTimeMillis() / 1000 + seconds);
    }

    @Test
    public void formatsProgrammeTimes() {
        // Epoch 0 and 3600, shifted by the 3 h offset, print as 03:00 and 04:00. The offset
        // "5.5:00" adds five and a half hours.
        assertEquals("03:00 - 04:00", TimeEpg.getTimeTeleprogramm("0", "3600", "3", "0", false));
        assertEquals("05:30", TimeEpg.timeStampToString("0", "HH:mm", "5.5:00", "0", false));
        // Minutes round down to a multiple of five.
        assertEquals("03:05", TimeEpg.timeStampToString("0", "HH:mm", "3", "9", false));
        // handler replaces both offsets with a fixed 3 h.
        assertEquals("03:00", TimeEpg.timeStampToString("0", "HH:mm", "7", "45", true));
    }

    @Test
    public void measuresProgrammesAgainstNow() {
        // With "30", a start 10 minutes ago is still valid and a start an hour ago is not. An
        // unparsable start is invalid.
        assertTrue(TimeEpg.checkValidate(secondsFromNow(-600), "30"));
        assertFalse(TimeEpg.checkValidate(secondsFromNow(-3600), "30"));
        assertFalse(TimeEpg.checkValidate("x", "30"));

        // An hour elapsed less 30 minutes is 1800 s, returned as 1,800,000 ms plus 1. getDuration
        // likewise gives (160 − 100) × 1000 + 1 = 60,001.
        long current = TimeEpg.getCurrent(secondsFromNow(-3600), "30");
        assertTrue(current >= 1_800_001 && current < 1_802_000);
        assertEquals(60_001, TimeEpg.getDuration("100", "160", null));

        // 150 s is 2.5 minutes, which is cut down to "2".
        assertEquals("2", TimeEpg.getMinutesTimeZone(secondsFromNow(-150)));
        assertEquals("0", TimeEpg.getMinutesTimeZone("x"));

        assertTrue(TimeEpg.itIsFullLower(secondsFromNow(60)));
        assertFalse(TimeEpg.itIsFullLower(secondsFromNow(-60)));
        assertFalse(TimeEpg.itIsFullLower(null));
    }

    @Test
    public void currentProgrammeNeedsBothBoundsAndShiftsByMinutes() {
        assertTrue(TimeEpg.itIsCurrentTimeProgram(secondsFromNow(-60), secondsFromNow(60), "0"));
        // A 5-minute shift moves now by 300 s against a window of ±60 s, so the programme no
        // longer counts as current.
        assertFalse(TimeEpg.itIsCurrentTimeProgram(secondsFromNow(-60), secondsFromNow(60), "5"));
        assertFalse(TimeEpg.itIsCurrentTimeProgram(null, null, "0"));
        assertFalse(TimeEpg.itIsCurrentTimeProgram(secondsFromNow(-60), null, "0"));
    }

    @Test
    public void printsDeviceTimeZoneInHours() {
        TimeZone saved = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
            assertEquals("5.5", TimeEpg.getTimeZone());
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"));
            assertEquals("3", TimeEpg.getTimeZone());
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
