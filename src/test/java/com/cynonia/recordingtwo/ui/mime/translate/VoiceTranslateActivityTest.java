package com.cynonia.recordingtwo.ui.mime.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.translate.asr.data.RecognitionResult;
import com.cynonia.recordingtwo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VoiceTranslateActivityTest {

    private static VoiceTranslateActivity start(String form, String to) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceTranslateActivity.class)
                .putExtra("form", form).putExtra("to", to);
        return Robolectric.buildActivity(VoiceTranslateActivity.class, intent).setup().get();
    }

    private static void touch(View button, int action) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
        ShadowLooper.idleMainLooper();
    }

    private static String text(VoiceTranslateActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void sameLanguageOnBothSidesIsRefused() {
        VoiceTranslateActivity activity = start("en", "en");
        View button = activity.findViewById(R.id.iv_button);
        touch(button, MotionEvent.ACTION_DOWN);
        assertEquals("翻译语言类型不能相同", ShadowToast.getTextOfLatestToast());
        touch(button, MotionEvent.ACTION_UP);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void pushToTalkShowsTheResultAndSavesIt() throws Exception {
        VoiceTranslateActivity activity = start("zh", "en");
        assertEquals("中文", ((TextView) activity.findViewById(R.id.spinner_one)).getHint().toString());
        LottieAnimationView animation = activity.findViewById(R.id.animation_view);
        for (int i = 0; i < 100 && animation.getComposition() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(animation.getComposition());

        // The cloud service is not reachable here: releasing reports that nothing was heard.
        View button = activity.findViewById(R.id.iv_button);
        ((TextView) activity.findViewById(R.id.tv_to)).setText("old");
        touch(button, MotionEvent.ACTION_DOWN);
        assertEquals("", text(activity, R.id.tv_to));
        touch(button, MotionEvent.ACTION_UP);
        assertEquals("我什么也听不见.... ", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, animation.getVisibility());

        // A result as the cloud client hands it over.
        File folder = new File(activity.getExternalFilesDir(null), "dearxy");
        File[] before = folder.listFiles();
        activity.onRecognized(1, new RecognitionResult(0, "", "你", "you"));
        assertEquals("", text(activity, R.id.tv_from));
        activity.onRecognized(0, new RecognitionResult(0, "", "你好", "hello"));
        assertEquals("你好", text(activity, R.id.tv_from));
        assertEquals("hello", text(activity, R.id.tv_to));
        File[] saved = folder.listFiles((dir, name) -> name.endsWith(".txt"));
        assertEquals(before == null ? 1 : before.length + 1, saved.length);
        assertEquals("你好\n\nhello", new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));

        activity.findViewById(R.id.iv_copy_two).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.iv_switch).performClick();
        assertEquals("英语", ((TextView) activity.findViewById(R.id.spinner_one)).getHint().toString());
        assertEquals("中文", ((TextView) activity.findViewById(R.id.spinner_two)).getHint().toString());
    }
}
