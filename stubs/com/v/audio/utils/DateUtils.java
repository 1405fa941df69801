package com.v.audio.utils;

import java.util.Locale;

/**
 * Stand-in for the com.v.audio library's DateUtils (no registry serves the library).
 */
public class DateUtils {

    /**
     * 3725 -> "01:02:05".
     */
    public static String formatSecond(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
