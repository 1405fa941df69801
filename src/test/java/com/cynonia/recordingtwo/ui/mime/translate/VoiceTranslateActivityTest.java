/*
 * Tests the push-to-talk translation screen, started with "form" and "to" language code extras.
 * Answers come from a LocalServer set per test through the ApiWrapper property. Tests that need an
 * answer call `storeKeys` first, since MainActivity fetches and stores the recording key and
 * secret in shared preferences. `holdOverTone` feeds the microphone through a ShadowAudioRecord
 * source, presses the button, sleeps in real time and then releases it.
 */
package com.cynonia.recordingtwo.ui.mime.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.TestHost;
import com.cynonia.recordingtwo.ui.mime.main.MainActivity;
import com.viterbi.common.api.ApiWrapper;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class VoiceTranslateActivityTest {
    private LocalServer server;

    @Before
    public void setUp() {
        server = LocalServer.start(0);
        System.setProperty(ApiWrapper.SERVER_PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ApiWrapper.SERVER_PROPERTY);
    }

    private static VoiceTranslateActivity start(String form, String to) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceTranslateActivity.class)
                .putExtra("form", form).putExtra("to", to);
        return Robolectric.buildActivity(VoiceTranslateActivity.class, intent).setup().get();
    }

    private static void touch(View button, int action) {
        long now = SystemClock.uptimeMillis();
        // A one-pointer event at (0,0) is dispatched, and the looper is idled so that anything the
        // handler posts runs before the checks.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
        ShadowLooper.idleMainLooper();
    }

    private static String text(VoiceTranslateActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Main screen first, which stores the recording key and secret from the local server. */
    private static void storeKeys() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Context app = RuntimeEnvironment.getApplication();
        // Polls until MainActivity has stored a non-empty secret.
        TestHost.await(() -> !SharedPreferencesUtil.getString(app, "vtb_baidu_type_translate_recording_secret", "").isEmpty());
    }

    /** Holds iv_button for 1.2 s while the microphone gives a 440 Hz tone. */
    private static void holdOverTone(VoiceTranslateActivity activity) throws InterruptedException {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // The sample counter persists between reads, so the sine continues across buffers.
            private int sample;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Each step writes one 16-bit sample, low byte first. The loop stops before a
                // trailing odd byte, which is left unwritten.
                for (int i = offset; i + 1 < offset + size; i += 2, sample++) {
                    // This assumes a 16000 Hz rate and an amplitude of 8000.
                    short value = (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / 16000));
                    data[i] = (byte) value;
                    data[i + 1] = (byte) (value >> 8);
                }
                return size;
            }
        });
        View button = activity.findViewById(R.id.iv_button);
        touch(button, MotionEvent.ACTION_DOWN);
        // A real 1.2 s sleep, since the recording runs on wall time; the results below report it
        // as "1.x" seconds.
        Thread.sleep(1200);
        touch(button, MotionEvent.ACTION_UP);
    }

    @Test
    public void sameLanguageOnBothSidesIsRefused() {
        VoiceTranslateActivity activity = start("en", "en");
        View button = activity.findViewById(R.id.iv_button);
        touch(button, MotionEvent.ACTION_DOWN);
        // Same-language pairs are refused on press, and the release adds no second toast.
        assertEquals("翻译语言类型不能相同", ShadowToast.getTextOfLatestToast());
        touch(button, MotionEvent.ACTION_UP);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void pushToTalkShowsTheResultAndSavesIt() throws Exception {
        storeKeys();
        VoiceTranslateActivity activity = start("zh", "en");
        assertEquals("中文", ((TextView) activity.findViewById(R.id.spinner_one)).getHint().toString());
        LottieAnimationView animation = activity.findViewById(R.id.animation_view);
        // Waits until the Lottie animation has loaded its composition.
        TestHost.await(() -> animation.getComposition() != null);

        ((TextView) activity.findViewById(R.id.tv_to)).setText("old");
        holdOverTone(activity);
        TestHost.await(() -> !text(activity, R.id.tv_to).isEmpty());
        assertEquals(View.GONE, animation.getVisibility());
        String from = text(activity, R.id.tv_from), to = text(activity, R.id.tv_to);
        // -15 dB matches the tone's RMS level: 8000/√2 ≈ 5657, and 20·log10(5657/32768) ≈ -15.3.
        assertTrue(from, from.matches("语音 1\\.\\d 秒，音量 -15 dB"));
        assertTrue(to, to.matches("speech 1\\.\\d s, level -15 dB"));
        // Exactly one .txt file is saved in "dearxy", holding the source text, a blank line and
        // then the translation.
        File[] saved = new File(activity.getExternalFilesDir(null), "dearxy").listFiles((dir, name) -> name.endsWith(".txt"));
        assertEquals(1, saved.length);
        assertEquals(from + "\n\n" + to, new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));

        activity.findViewById(R.id.iv_copy_two).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(to, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The switch swaps the two language hints.
        activity.findViewById(R.id.iv_switch).performClick();
        assertEquals("英语", ((TextView) activity.findViewById(R.id.spinner_one)).getHint().toString());
        assertEquals("中文", ((TextView) activity.findViewById(R.id.spinner_two)).getHint().toString());
    }

    @Test
    public void refusedKeyHearsNothingAndPlaysTheRecordingBack() throws Exception {
        storeKeys();
        // The stored key is overwritten after `storeKeys`, so the screen sends "refused" instead.
        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "vtb_baidu_type_translate_recording_key", "refused");
        VoiceTranslateActivity activity = start("zh", "en");
        AtomicInteger played = new AtomicInteger();
        // Sums the bytes written to any AudioTrack, which shows the recording being played back.
        ShadowAudioTrack.addAudioDataListener((track, audio, format) -> played.addAndGet(audio.length));
        holdOverTone(activity);
        TestHost.await(() -> "我什么也听不见.... ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(activity, R.id.tv_from));
        assertEquals("", text(activity, R.id.tv_to));
        // `listFiles` returns null because the folder was never created: nothing was saved.
        assertNull(new File(activity.getExternalFilesDir(null), "dearxy").listFiles());
        TestHost.await(() -> played.get() > 32000);
    }
}
