/*
 * Keeps files and the record table in step. delete removes a file and then its row by path. reName
 * renames on disk first and updates the row only after that succeeds. The database changes only
 * when the disk step worked.
 */
package com.cynonia.recordingtwo.utils;

import android.content.Context;

import com.cynonia.recordingtwo.common.App;
import com.cynonia.recordingtwo.dao.DatabaseManager;

import java.io.File;
import java.io.IOException;

/**
 * Deleting and renaming saved files together with their record rows.
 */
public class FileUtils {

    /**
     * Deletes the file and its record row. True when the file is gone (a file already missing
     * counts as removed, so its row can still be cleared).
     */
    public static boolean delete(Context context, String path) {
        File file = new File(path);
        // Because of the short-circuit, delete is only tried on a file that exists.
        boolean removed = !file.exists() || file.delete();
        if (removed) {
            DatabaseManager.getInstance(context).getRecordDao().deletePath(path);
        }
        return removed;
    }

    /**
     * Renames the file within its folder and points its record row at the new path. Returns the
     * new path, or "" when a file of that name exists or the rename fails.
     */
    public static String reName(String path, String newName) {
        File file = new File(path);
        File target = new File(file.getParentFile(), newName);
        // An existing target is refused rather than overwritten: renaming a.wav to b.wav when
        // b.wav exists returns "" and changes nothing.
        if (target.exists() || !file.renameTo(target)) {
            return "";
        }
        // The row is found by its old path and given both the new file name and the new full path.
        DatabaseManager.getInstance(App.getInstance()).getRecordDao()
                .updatePath(path, target.getName(), target.getPath());
        return target.getPath();
    }

    public static byte[] readFileByBytes(File file) throws IOException {
        return FileUtil.readFileByBytes(file.getPath());
    }
}
