/*
 * Stands in for the host's main-thread loop during tests. poll checks a condition, sleeps 50 ms
 * and then runs the main looper, up to 600 times, about 30 s. A clock step of 0 runs only tasks
 * already due, while 50 also advances the looper clock so delayed posts come due. start launches
 * the activity class named by an intent's explicit component.
 */
package com.cynonia.recordingtwo;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part in tests: runs the main thread while background work (requests, ffmpeg,
 * tesseract, recording) finishes, and starts the screen an intent names.
 */
public final class TestHost {
    private TestHost() {
    }

    /** Polls for up to 30 s, running the main thread between polls, then asserts the condition. */
    public static void await(BooleanSupplier done) {
        poll(done, 0);
    }

    /** As await, but the main thread's clock also moves on with each poll, for delayed posts. */
    public static void awaitWithClock(BooleanSupplier done) {
        poll(done, 50);
    }

    private static void poll(BooleanSupplier done, long clockMillis) {
        // The condition is asked once per poll: it may take what it checks (a started intent).
        for (int i = 0; !done.getAsBoolean(); i++) {
            // Fails once 600 polls have passed without the condition holding.
            assertTrue("timed out", i < 600);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(clockMillis, TimeUnit.MILLISECONDS);
        }
    }

    public static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent needs an explicit component; setup drives the activity through create, start
        // and resume.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }
}
