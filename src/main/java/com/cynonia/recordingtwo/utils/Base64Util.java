/*
 * Encodes raw bytes as Base64 text with no line breaks inserted, for use in request parameters.
 */
package com.cynonia.recordingtwo.utils;

import android.util.Base64;

/**
 * Base64 text of binary data, on one line, as Baidu's APIs take it.
 */
public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
