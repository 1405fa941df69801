package com.v.audio.utils;

import android.content.res.Resources;

/**
 * Stand-in for the com.v.audio library's DensityUtil (no registry serves the library): dp to
 * pixels at the screen's density.
 */
public class DensityUtil {

    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
