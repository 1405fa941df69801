package com.v.audio.utils;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the com.v.audio library's U (no registry serves the library): the folder the
 * recordings go to, in the app's external files.
 */
public class U {

    /**
     * The recordings folder, ending with a separator so that a file name can be appended.
     */
    public static String getDATA_DIRECTORY(Context context) {
        return context.getExternalFilesDir(null).getAbsolutePath() + "/record/";
    }

    public static void createDirectory(Context context) {
        new File(getDATA_DIRECTORY(context)).mkdirs();
    }
}
