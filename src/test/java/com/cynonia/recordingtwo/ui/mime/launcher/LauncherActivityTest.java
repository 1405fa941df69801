/*
 * Checks the launcher's consent gate. On a first start a PermissionsDialog shows: its privacy link
 * opens the policy screen, agreeing stores consent and moves on to MainActivity, and refusing
 * stores nothing and finishes. Once consent is stored, the launcher skips the dialog and starts
 * the main screen directly. Each test relies on Robolectric resetting shared preferences and the
 * latest dialog between tests.
 */
package com.cynonia.recordingtwo.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.cynonia.recordingtwo.TestViews;
import com.cynonia.recordingtwo.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private LauncherActivity launch() {
        // setup runs create, start and resume, so the dialog, or the next start, already exists
        // when launch returns.
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    @Test
    public void firstLaunchAsksConsentAndAgreeingOpensMain() {
        LauncherActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionsDialog);
        assertTrue(dialog.isShowing());

        // The link is found by its text in the dialog's decor view; the dialog stays usable
        // afterwards, because the same view is clicked again below.
        TestViews.clickText(dialog.getWindow().getDecorView(), "《隐私政策》");
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));

        TestViews.clickText(dialog.getWindow().getDecorView(), "同意");
        // Consent is stored, the main screen is started and the launcher finishes, all from the
        // one click.
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(activity));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusingStoresNothingAndCloses() {
        LauncherActivity activity = launch();
        TestViews.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意");
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(activity));
        // Refusing starts no screen at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        // Stored before the launch so the launcher already sees consent when it starts.
        SharedPreferencesUtil.setArgeePrivacy(RuntimeEnvironment.getApplication(), true);
        LauncherActivity activity = launch();
        // No dialog is shown in this test, so the latest dialog stays null.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
