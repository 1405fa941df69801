package com.viterbi.common.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Stand-in for the common library's toast helper: a short toast from any thread.
 */
public class ToastUtils {
    public static void showShort(String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(application(), text, Toast.LENGTH_SHORT).show());
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
