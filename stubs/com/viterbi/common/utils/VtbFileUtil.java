package com.viterbi.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the common library's file helper: the app's folders for its own files, and
 * saving a picture as a JPG there.
 */
public class VtbFileUtil {

    /**
     * The folder {@code dir} under the app's external files folder (its internal files folder
     * when there is no external storage), created when missing; no trailing separator.
     */
    public static String getBaseFilePath(Context context, String dir) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File folder = new File(base, dir);
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    /**
     * Writes the bitmap as a JPG named {@code fileName} into {@link #getBaseFilePath}'s
     * {@code dir}; with {@code notifyGallery} the media scanner is told about it. Returns the
     * file's path, or null when it could not be written.
     */
    public static String saveImageToGalleryJPG(Context context, Bitmap bitmap, String dir, String fileName, boolean notifyGallery) {
        File file = new File(getBaseFilePath(context, dir), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        if (notifyGallery) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        }
        return file.getAbsolutePath();
    }
}
