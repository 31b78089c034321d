package com.tordavio.tordavio_v3.uitl;

import java.util.List;
import java.util.Locale;

/**
 * Time labels for the players and the recorder, and the alarm's day bits.
 */
public class TimeFormat {

    /**
     * MediaPlayer milliseconds as mm:ss.
     */
    public static String formatTimeNative(int ms) {
        return formatTimeTF(ms / 1000);
    }

    /**
     * The speaker's seconds as mm:ss.
     */
    public static String formatTimeTF(int seconds) {
        // 125 gives "02:05". Past 99 minutes the minutes take three digits.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * GlobalTimer's one-second ticks as HH:mm:ss.
     */
    public static String formatTimeRecord(int ticks) {
        // 3725 gives "01:02:05".
        return String.format(Locale.US, "%02d:%02d:%02d", ticks / 3600, ticks / 60 % 60, ticks % 60);
    }

    /**
     * Flag i becomes bit i. Alarm passes a leading false and then Monday to Sunday, so bit 1 is
     * Monday and bit 7 Sunday.
     */
    public static byte getByte(List<Boolean> flags) {
        int value = 0;
        for (int i = 0; i < flags.size(); i++) {
            if (flags.get(i)) {
                value |= 1 << i;
            }
        }
        // Only bits 0 to 7 survive the cast, so at most eight flags count.
        return (byte) value;
    }

    /**
     * The days Monday to Sunday (bits 1 to 7) of a byte from getByte.
     */
    public static Boolean[] getBooleanCapArray(byte value) {
        Boolean[] days = new Boolean[7];
        for (int i = 0; i < 7; i++) {
            // Bit 0 is skipped. The value 0b00000110 gives Monday and Tuesday.
            days[i] = (value >> (i + 1) & 1) == 1;
        }
        return days;
    }
}
