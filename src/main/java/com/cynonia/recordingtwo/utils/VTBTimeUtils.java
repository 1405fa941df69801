/*
 * Returns the wall-clock time in milliseconds since the epoch, read straight from
 * System.currentTimeMillis.
 */
package com.cynonia.recordingtwo.utils;

/**
 * Time helpers.
 */
public class VTBTimeUtils {

    /**
     * The current time in milliseconds; used as a creation time and as a unique file name.
     */
    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }
}
