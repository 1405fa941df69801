/*
 * Tests the record-then-translate screen reached through the features tab's `con_01`. `setUp`
 * points ApiWrapper at LocalServer, grants microphone, media and storage permissions, adds an
 * external "sdcard" dir, and registers one speech engine for the TTS service intent so
 * TextToSpeech has an engine to use. `open` waits for MainActivity to store the token before
 * navigating. `record` clicks the start button twice and uses its changing label to tell each
 * phase.
 */
package com.cynonia.recordingtwo.ui.mime.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.TestHost;
import com.cynonia.recordingtwo.TestViews;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class VoiceTranslationActivityTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start(0);
        System.setProperty(ApiWrapper.SERVER_PROPERTY, server.url());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
        // One speech engine installed on the device.
        ResolveInfo engine = new ResolveInfo();
        engine.serviceInfo = new ServiceInfo();
        engine.serviceInfo.packageName = "com.example.tts";
        engine.serviceInfo.nonLocalizedLabel = "Example TTS";
        engine.serviceInfo.applicationInfo = new ApplicationInfo();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), engine);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ApiWrapper.SERVER_PROPERTY);
    }

    /** Main screen (which stores the Baidu token) -> features tab -> con_01. */
    private VoiceTranslationActivity open() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Context app = RuntimeEnvironment.getApplication();
        // Polls until the token is stored, since translation needs it.
        TestHost.await(() -> !SharedPreferencesUtil.getString(app, "token_baidu", "").isEmpty());
        main.findViewById(R.id.rb_two).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.con_01).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VoiceTranslationActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(VoiceTranslationActivity.class, next).setup().get();
    }

    /** Records a moment of (silent) microphone and waits for the answer to land in tv_to. */
    private static String record(Activity activity) throws InterruptedException {
        TextView start = activity.findViewById(R.id.tv_start);
        TextView to = activity.findViewById(R.id.tv_to);
        TextView state = activity.findViewById(R.id.tv_play_text);
        // The "old" text is a marker: the second wait needs `tv_to` to change from it, so an
        // answer is detected even when it is empty, as in the failure test.
        to.setText("old");
        start.performClick();
        // The first click flips the button to its stop label and shows the recording state; the
        // second click stops recording and starts translation.
        TestHost.await(() -> "结束录音".contentEquals(start.getText()) && state.getText().toString().startsWith("录音中..."));
        start.performClick();
        TestHost.await(() -> "开始录音".contentEquals(start.getText()) && !"old".contentEquals(to.getText()));
        return to.getText().toString();
    }

    @Test
    public void recordingIsTranslatedSwappedReadAndCopied() throws Exception {
        VoiceTranslationActivity activity = open();
        TextView one = activity.findViewById(R.id.spinner_one);
        TextView two = activity.findViewById(R.id.spinner_two);
        assertEquals("中文", one.getHint().toString());
        assertEquals("英语", two.getHint().toString());

        String english = record(activity);
        // The microphone gives silence here, so the English answer reports a length and "silent".
        assertTrue(english, english.matches("speech \\d+\\.\\d s, silent"));
        // No recording is left in "recordings" after a translation.
        assertEquals(0, activity.getExternalFilesDir("recordings").listFiles().length);

        // `ll_switch` swaps the visible texts of both language views, so the next answer comes
        // back in Chinese.
        activity.findViewById(R.id.ll_switch).performClick();
        assertEquals("英语", one.getText().toString());
        assertEquals("中文", two.getText().toString());
        String chinese = record(activity);
        assertTrue(chinese, chinese.startsWith("语音 ") && chinese.endsWith("静音"));

        activity.findViewById(R.id.tv_copy).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(chinese, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_play).performClick();
        // The read-aloud button speaks exactly the current answer.
        assertEquals(chinese, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void closingWhileRecordingEndsTheRecording() throws Exception {
        // Built directly, without the token, because this test only records.
        ActivityController<VoiceTranslationActivity> controller = Robolectric.buildActivity(VoiceTranslationActivity.class).setup();
        TextView start = controller.get().findViewById(R.id.tv_start);
        start.performClick();
        TestHost.await(() -> "结束录音".contentEquals(start.getText()));
        controller.pause().stop().destroy();
        // Destroying the screen mid-recording leaves exactly one file.
        File[] made = controller.get().getExternalFilesDir("recordings").listFiles();
        assertEquals(1, made.length);
        // The file is closed as a whole WAV.
        assertEquals("RIFF", new String(Files.readAllBytes(made[0].toPath()), 0, 4));
    }

    @Test
    public void failedAnswerClearsTheTextAndEmptyTextIsNotRead() throws Exception {
        VoiceTranslationActivity activity = open();
        // The token is replaced after `open`, so the answer fails: `tv_to` ends empty and the
        // failure toast shows.
        SharedPreferencesUtil.putString(activity, "token_baidu", "24.unknown");
        assertEquals("", record(activity));
        assertEquals("翻译失败,请重新录制", ShadowToast.getTextOfLatestToast());

        // With empty text, the play button shows a toast instead of speaking.
        activity.findViewById(R.id.tv_play).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("朗读内容不能为空！", ShadowToast.getTextOfLatestToast());
    }
}
