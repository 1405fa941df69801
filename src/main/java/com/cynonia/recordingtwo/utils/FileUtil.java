/*
 * Plain file I/O. readFileByBytes copies a whole file into memory in 8 KB reads, and
 * writeTxtToFile creates the folder and replaces the named file with the text.
 */
package com.cynonia.recordingtwo.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reading a file whole and writing a text file.
 */
public class FileUtil {

    public static byte[] readFileByBytes(String filePath) throws IOException {
        try (InputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of file, which ends the loop; the stream closes through
            // try-with-resources.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * Writes the text (UTF-8) to the file fileName in the folder filePath, creating the folder.
     */
    public static void writeTxtToFile(String text, String filePath, String fileName) {
        File dir = new File(filePath);
        // The result of mkdirs is not checked; a folder that cannot be made shows up as the
        // IOException below.
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("FileUtil", "writeTxtToFile: " + e.getMessage());
        }
    }
}
