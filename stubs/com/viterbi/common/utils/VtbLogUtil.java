package com.viterbi.common.utils;

import android.util.Log;

/**
 * Stand-in for the common library's log helper.
 */
public class VtbLogUtil {
    public static void d(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, Object message) {
        Log.e(tag, String.valueOf(message));
    }
}
