/*
 * Tests the mine tab of MainActivity. Its personal switch must persist across freshly built
 * activities, and each entry must start its screen with the expected text; feedback is written to
 * a file in the app's files directory. mineTab builds a new MainActivity on that tab every time it
 * is called. open clicks an entry, checks the started component and builds that screen from the
 * intent. The local server is started and set as the app's server around each test, since
 * MainActivity is built here too.
 */
package com.cynonia.recordingtwo.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.TestViews;
import com.cynonia.recordingtwo.common.App;
import com.cynonia.recordingtwo.ui.mime.main.MainActivity;
import com.viterbi.common.api.ApiWrapper;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start(0);
        System.setProperty(ApiWrapper.SERVER_PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ApiWrapper.SERVER_PROPERTY);
    }

    /** The main screen on its mine tab. */
    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rb_my selects the mine page, and idling lets its fragment attach so its views can be
        // found.
        main.findViewById(R.id.rb_my).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Clicks the entry and builds the screen it starts. */
    private static Activity open(MainActivity main, int entry, Class<? extends Activity> screen) {
        main.findViewById(entry).performClick();
        // Robolectric records started intents instead of running them, so the target screen is
        // built by hand from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Class names are compared so that a wrong target fails with both names shown.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void personalSwitchIsKeptAcrossARestartOfTheTab() {
        CompoundButton gxh = mineTab().findViewById(R.id.st_gxh);
        // The switch starts checked when nothing is stored yet.
        assertTrue(gxh.isChecked());
        gxh.performClick();
        // A new MainActivity reads the switch state again, so unchecked here means the click was
        // stored and not merely kept in the old view.
        assertFalse(((CompoundButton) mineTab().findViewById(R.id.st_gxh)).isChecked());
        ((CompoundButton) mineTab().findViewById(R.id.st_gxh)).performClick();
        // A second click on another fresh instance brings back checked, so the state persists both
        // ways.
        assertTrue(((CompoundButton) mineTab().findViewById(R.id.st_gxh)).isChecked());
    }

    @Test
    public void entriesOpenTheirScreensWithTheirText() throws Exception {
        MainActivity main = mineTab();
        Activity about = open(main, R.id.ll_mine_about_us, AboutActivity.class);
        // The about screen puts the app name in the standard title id and the version line in the
        // summary id.
        assertEquals("暴风语音录制", text(about, android.R.id.title));
        assertEquals("版本号：1.12", text(about, android.R.id.summary));

        String privacy = text(open(main, R.id.ll_mine_yinsi, UserPrivacyOrAgreementActivity.class), android.R.id.message);
        // One screen class serves both policy and terms, and which text it shows depends on the
        // entry clicked: a heading first, then the matching App constant at the end.
        assertTrue(privacy, privacy.startsWith("暴风语音录制隐私政策") && privacy.endsWith(App.APP_PRIVACY));
        String terms = text(open(main, R.id.ll_mine_tiaokuan, UserPrivacyOrAgreementActivity.class), android.R.id.message);
        assertTrue(terms, terms.startsWith("暴风语音录制用户协议") && terms.endsWith(App.APP_TERMS));

        Activity feedback = open(main, R.id.ll_mine_message, FeedbackActivity.class);
        ((EditText) feedback.findViewById(android.R.id.edit)).setText("希望支持更多格式");
        // The submit button is found by its text.
        TestViews.clickText(feedback.getWindow().getDecorView(), "提交");
        File kept = new File(feedback.getFilesDir(), FeedbackActivity.FILE_NAME);
        // The typed text must appear in the UTF-8 content of FILE_NAME in the files directory;
        // contains allows other content around it.
        assertTrue(new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8).contains("希望支持更多格式"));
        assertTrue(feedback.isFinishing());
    }
}
