/*
 * Runs a start-up walk-through. It starts a local server on a free port and points ApiWrapper at
 * it through a system property. It then builds LauncherActivity, taps the consent dialog's "同意"
 * button if one is showing, and starts each activity the current screen requests until none is
 * queued. Finally it runs the main looper for about five seconds and prints the screen reached and
 * whether a token was stored. The server is stopped and the property cleared even on failure.
 */
package com.cynonia.recordingtwo.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.cynonia.recordingtwo.TestHost;
import com.cynonia.recordingtwo.TestViews;
import com.cynonia.recordingtwo.ui.mime.launcher.LauncherActivity;
import com.viterbi.common.api.ApiWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import localserver.LocalServer;

/**
 * Starts the app in its host, Robolectric, from LauncherActivity, with the local replacement
 * server: agrees to the consent dialog as a user would, follows the screens it opens and prints
 * the one it reached. Run it with the README's start command; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port.
        LocalServer server = LocalServer.start(0);
        System.setProperty(ApiWrapper.SERVER_PROPERTY, server.url());
        try {
            Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            // The latest dialog shown during setup, or null if none was shown.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Consent dialog shown; agreeing");
                TestViews.clickText(dialog.getWindow().getDecorView(), "同意");
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Each started screen may queue another; the loop ends only when one queues nothing.
            while (next != null) {
                activity = TestHost.start(next);
                next = shadowOf(activity).getNextStartedActivity();
            }
            // 50 rounds of 100 ms give background work time to post its results to the main
            // thread.
            for (int i = 0; i < 50; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            System.out.println("Reached: " + activity.getClass().getSimpleName());
            // An empty default means the check is false when no token was saved.
            System.out.println("Baidu token stored: " + !activity.getSharedPreferences("vtb_common", 0).getString("token_baidu", "").isEmpty());
        } finally {
            server.stop();
            // Cleared so later tests in the same JVM do not inherit the server address.
            System.clearProperty(ApiWrapper.SERVER_PROPERTY);
        }
    }
}
