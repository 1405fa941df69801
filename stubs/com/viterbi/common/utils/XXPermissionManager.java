package com.viterbi.common.utils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.viterbi.common.widget.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the common library's permission helper. When some of the permissions are
 * missing it first shows a confirm dialog (title, content); on confirm it asks for them through
 * the host activity's ActivityResultRegistry, showing the prompt text at the top of the screen
 * while the system asks, and reports whether all were granted. All-files access
 * (MANAGE_EXTERNAL_STORAGE) goes through its settings page. Storage permissions are adapted to
 * the running Android version: WRITE_EXTERNAL_STORAGE grants nothing from Android 11 on and is
 * skipped there; from Android 13 on READ_EXTERNAL_STORAGE is asked as READ_MEDIA_AUDIO and
 * READ_MEDIA_IMAGES.
 */
public class XXPermissionManager {

    public interface PermissionListener {
        void requestResult(boolean isGrantAll);
    }

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public static void requestPersmissionsOnConfirmPopupPrompt(Fragment fragment, boolean showConfirm, boolean showCancel,
                                                              String title, String content, boolean showPrompt, String prompt,
                                                              PermissionListener listener, String... permissions) {
        requestPersmissionsOnConfirmPopupPrompt(fragment.requireActivity(), showConfirm, showCancel, title, content,
                showPrompt, prompt, listener, permissions);
    }

    public static void requestPersmissionsOnConfirmPopupPrompt(FragmentActivity activity, boolean showConfirm, boolean showCancel,
                                                              String title, String content, boolean showPrompt, String prompt,
                                                              PermissionListener listener, String... permissions) {
        List<String> wanted = adapt(permissions);
        if (missing(activity, wanted).isEmpty()) {
            listener.requestResult(true);
            return;
        }
        if (!showConfirm) {
            request(activity, wanted, showPrompt ? prompt : null, listener);
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity, title, content, new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                request(activity, wanted, showPrompt ? prompt : null, listener);
            }

            @Override
            public void cancel() {
                listener.requestResult(false);
            }
        });
        dialog.setCancelable(showCancel);
        dialog.show();
    }

    private static List<String> adapt(String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                continue;
            }
            if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                list.add(Manifest.permission.READ_MEDIA_AUDIO);
                list.add(Manifest.permission.READ_MEDIA_IMAGES);
                continue;
            }
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // Before Android 11 all-files access is what the storage permissions give.
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                continue;
            }
            list.add(permission);
        }
        return list;
    }

    private static List<String> missing(FragmentActivity activity, List<String> permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            boolean granted = Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    ? Environment.isExternalStorageManager()
                    : ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private static void request(FragmentActivity activity, List<String> wanted, String prompt, PermissionListener listener) {
        PopupWindow promptWindow = showPrompt(activity, prompt);
        List<String> missing = missing(activity, wanted);
        String key = "XXPermissionManager#" + NEXT_KEY.getAndIncrement();
        if (missing.remove(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            // All-files access is granted on its settings page, then the runtime permissions.
            ActivityResultLauncher<Intent>[] holder = new ActivityResultLauncher[1];
            holder[0] = activity.getActivityResultRegistry().register(key, new ActivityResultContracts.StartActivityForResult(), result -> {
                holder[0].unregister();
                if (!Environment.isExternalStorageManager()) {
                    dismiss(promptWindow);
                    listener.requestResult(false);
                } else {
                    requestRuntime(activity, key, missing, promptWindow, listener);
                }
            });
            holder[0].launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            requestRuntime(activity, key, missing, promptWindow, listener);
        }
    }

    private static void requestRuntime(FragmentActivity activity, String key, List<String> permissions,
                                       PopupWindow promptWindow, PermissionListener listener) {
        if (permissions.isEmpty()) {
            dismiss(promptWindow);
            listener.requestResult(true);
            return;
        }
        ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register(key + "r", new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            holder[0].unregister();
            dismiss(promptWindow);
            boolean all = result.size() == permissions.size();
            for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                all &= entry.getValue();
            }
            listener.requestResult(all);
        });
        holder[0].launch(permissions.toArray(new String[0]));
    }

    private static PopupWindow showPrompt(FragmentActivity activity, String prompt) {
        if (TextUtils.isEmpty(prompt) || activity.getWindow().getDecorView().getWindowToken() == null) {
            return null;
        }
        TextView text = new TextView(activity);
        text.setText(prompt);
        text.setBackgroundColor(0xFFFFFFFF);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        PopupWindow window = new PopupWindow(text, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, false);
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        return window;
    }

    private static void dismiss(PopupWindow window) {
        if (window != null) {
            window.dismiss();
        }
    }
}
