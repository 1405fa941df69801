/*
 * Exercises MainActivity against the local server. The bottom radio buttons drive the ViewPager2,
 * and starting the activity fetches three tokens plus a recording key and secret into the
 * "vtb_common" preferences. MainPresenter's failure paths leave those preferences empty. setUp
 * starts the server and points the app at it before building the activity, so the start-up
 * requests already go there; tearDown undoes both.
 */
package com.cynonia.recordingtwo.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.TestHost;
import com.viterbi.common.api.ApiWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Every key the start may write; the failure test checks that none of them comes back after
     * the store is cleared.
     */
    private static final String[] STORED = {"token_baidu", "token_baidu_image", "token_baidu_word",
            "vtb_baidu_type_translate_recording_key", "vtb_baidu_type_translate_recording_secret"};

    private LocalServer server;
    private MainActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        server = LocalServer.start(0);
        System.setProperty(ApiWrapper.SERVER_PROPERTY, server.url());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Read from the "vtb_common" file because that is where the start writes the values
        // checked below.
        prefs = activity.getSharedPreferences("vtb_common", 0);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ApiWrapper.SERVER_PROPERTY);
    }

    /**
     * True only once all three tokens are non-empty; an absent key reads as "" and counts as
     * missing.
     */
    private boolean startTokensStored() {
        return !prefs.getString("token_baidu_word", "").isEmpty()
                && !prefs.getString("token_baidu", "").isEmpty() && !prefs.getString("token_baidu_image", "").isEmpty();
    }

    @Test
    public void radioButtonsSwitchPages() {
        ViewPager2 pager = activity.findViewById(R.id.main_page);
        // Each pair is a button id and the page index it must select (rb_my 2, rb_two 1, rb_one
        // 0), so every step moves to a different page.
        int[][] steps = {{R.id.rb_my, 2}, {R.id.rb_two, 1}, {R.id.rb_one, 0}};
        for (int[] step : steps) {
            activity.findViewById(step[0]).performClick();
            // The page change is posted, so the looper is idled before the current item is read.
            ShadowLooper.idleMainLooper();
            assertEquals(step[1], pager.getCurrentItem());
            assertTrue(((RadioButton) activity.findViewById(step[0])).isChecked());
        }
    }

    @Test
    public void startStoresTokensAndRecordingKey() throws InterruptedException {
        TestHost.await(this::startTokensStored);
        // Tokens issued by the local server begin with "24.".
        assertTrue(prefs.getString("token_baidu", "").startsWith("24."));
        assertEquals("local-recording-key", prefs.getString("vtb_baidu_type_translate_recording_key", null));
        assertEquals("local-recording-secret", prefs.getString("vtb_baidu_type_translate_recording_secret", null));
    }

    @Test
    public void otherCodeOrRefusedTokenStoresNothing() throws InterruptedException {
        // Every answer of the start must have landed before the store is cleared.
        TestHost.await(this::startTokensStored);
        // Idling runs any posted callbacks of the start requests, so none can write after the
        // clear below.
        ShadowLooper.idleMainLooper();
        prefs.edit().clear().commit();
        // Reset so the toast awaited below can only come from the presenter calls.
        ShadowToast.reset();

        MainPresenter presenter = new MainPresenter(activity);
        // A type the server holds no key for ends in the query-failure toast.
        presenter.queryBaiduKey("vtb_baidu_type_unknown");
        TestHost.await(() -> "百度账号信息查询失败".equals(ShadowToast.getTextOfLatestToast()));
        // A key and secret the token server does not hold are refused: no token is stored.
        presenter.getToken("fanyi", "wrong-key", "wrong-secret");
        // getToken shows a loading dialog at once, and its closing marks that the refused answer
        // was handled.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        TestHost.await(() -> !loading.isShowing());
        // Neither call stored anything, so every key in STORED is still absent after the clear.
        for (String key : STORED) {
            assertNull(key, prefs.getString(key, null));
        }
        // Failures keep the activity open.
        assertFalse(activity.isFinishing());
    }
}
