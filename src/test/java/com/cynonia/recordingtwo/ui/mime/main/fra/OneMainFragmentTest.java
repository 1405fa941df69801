/*
 * Tests the recording tab of MainActivity in real time. record taps the start button twice around
 * a sleep; the name dialog that follows saves a WAV behind a progress dialog and adds one audio
 * row, and wavMillis reads back the file's format and length. Permissions are granted or withheld
 * in open before the activity is built, so the refused case meets a dialog on its first tap.
 * Camera results go into the same database as picture rows backed by a JPG. rows queries the
 * DatabaseManager singleton by type string.
 */
package com.cynonia.recordingtwo.ui.mime.main.fra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.HorizontalScrollView;

import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.TestHost;
import com.cynonia.recordingtwo.dao.DatabaseManager;
import com.cynonia.recordingtwo.entitys.RecordEntity;
import com.cynonia.recordingtwo.ui.mime.main.MainActivity;
import com.cynonia.recordingtwo.widget.dialog.FileNameInputDialog;
import com.v.audio.utils.CheapWAV;
import com.v.audio.utils.U;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OneMainFragmentTest {

    private MainActivity activity;

    /**
     * With granted false nothing is granted, which is Robolectric's default.
     */
    private MainActivity open(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES);
        }
        // Kept in the field so rows and record work on the same activity.
        return activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private List<RecordEntity> rows(String type) {
        return DatabaseManager.getInstance(activity).getRecordDao().queryType(type);
    }

    /** Taps the record button, lets it record the given time, taps again to pause; returns the ms between the taps. */
    private long record(long millis) throws InterruptedException {
        // Taken before the first tap, so the measured span covers everything between the taps and
        // is an upper bound for the recorded audio.
        long start = System.nanoTime();
        activity.findViewById(R.id.iv_start).performClick();
        Thread.sleep(millis);
        // Idling runs the posted recording updates, such as the wave scroll, before the pause.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.iv_start).performClick();
        // Converts nanoseconds to ms, e.g. 1_050_000_000 ns gives 1050.
        long recorded = (System.nanoTime() - start) / 1_000_000;
        ShadowLooper.idleMainLooper();
        return recorded;
    }

    private static FileNameInputDialog nameDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails early if pausing did not bring up the name dialog.
        assertTrue(dialog instanceof FileNameInputDialog && dialog.isShowing());
        return (FileNameInputDialog) dialog;
    }

    /** Answers the name dialog and waits until the recording is written and its row is there. */
    private RecordEntity save(String name) throws InterruptedException {
        FileNameInputDialog dialog = nameDialog();
        ((EditText) dialog.findViewById(R.id.et_file_name)).setText(name);
        dialog.findViewById(R.id.tv_file_name_yes).performClick();
        // The yes button makes a ProgressDialog the latest dialog, and its closing marks that
        // writing has ended.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        TestHost.await(() -> !progress.isShowing());
        // Exactly one audio row may exist, since each test starts with an empty database.
        assertEquals(1, rows("type_audio").size());
        return rows("type_audio").get(0);
    }

    /** The length of a saved WAV in ms, checking its format. */
    private static long wavMillis(String path) throws Exception {
        CheapWAV wav = new CheapWAV();
        wav.ReadFile(new File(path));
        assertEquals(16000, wav.getSampleRate());
        assertEquals(1, wav.getChannels());
        // Samples times 1000 over the rate, e.g. 16000 samples at 16000 Hz give 1000 ms; integer
        // division rounds down.
        return wav.getNumSamples() * 1000 / wav.getSampleRate();
    }

    @Test
    public void recordPauseAndSaveUnderAName() throws Exception {
        open(true);
        long recorded = record(1000);
        HorizontalScrollView wave = activity.findViewById(R.id.hlv_scroll);
        // Recording scrolls the wave view forward.
        assertTrue(wave.getScrollX() > 0);
        RecordEntity row = save("meeting");
        // The wave goes back to the start for the next recording.
        ShadowLooper.idleMainLooper();
        assertEquals(0, wave.getScrollX());

        File wav = new File(U.getDATA_DIRECTORY(activity), "meeting.wav");
        assertEquals("meeting.wav", row.getName());
        assertEquals(wav.getAbsolutePath(), row.getPath());
        long ms = wavMillis(row.getPath());
        // The file may hold less than the measured span, because recording starts and stops with
        // some delay, but at most 100 ms more: for 1050 ms measured, ms must lie between 525 and
        // 1150.
        assertTrue(ms + " of " + recorded, ms >= recorded / 2 && ms <= recorded + 100);
        // Duration text counts whole seconds, e.g. 1020 ms gives "00:00:01".
        assertEquals(String.format("00:00:%02d", ms / 1000), row.getDuration());
        // The temporary recording (time-stamped .wav and .pcm) and the cut pieces are gone.
        assertArrayEquals(new String[]{"meeting.wav"}, wav.getParentFile().list());
        assertTrue(ShadowToast.showedToast("保存成功"));
    }

    @Test
    public void declinedNameResumesAndAnEmptyNameSavesUnderATimeStamp() throws Exception {
        open(true);
        long first = record(500);
        // Declining the name keeps the recording, and the next taps continue it.
        nameDialog().findViewById(R.id.tv_file_name_no).performClick();
        // These 600 ms pass while paused and must not end up in the file.
        Thread.sleep(600);
        long second = record(500);
        long before = System.currentTimeMillis();
        // With an empty name the save falls back to a time stamp.
        RecordEntity row = save("");

        String stamp = row.getName().replace(".wav", "");
        // The name must be a 13-digit millisecond stamp taken between just before the save and
        // now.
        assertTrue(row.getName(), stamp.matches("\\d{13}") && Long.parseLong(stamp) >= before
                && Long.parseLong(stamp) <= System.currentTimeMillis());
        // Both parts are in the file, the paused time is not.
        long ms = wavMillis(row.getPath());
        // Same bounds as a single recording, applied to the sum of both parts: with 510 and 505
        // measured, ms must lie between 507 and 1115.
        assertTrue(ms + " of " + (first + second), ms >= (first + second) / 2 && ms <= first + second + 100);
    }

    @Test
    public void refusedPermissionRecordsNothing() {
        open(false);
        activity.findViewById(R.id.iv_start).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancelling the permission request leads to the toast, and nothing is recorded.
        com.cynonia.recordingtwo.TestViews.clickText(confirm.getWindow().getDecorView(), "取消");
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("请先打开数据存储权限及录音权限在进行操作"));
        // list() returns null when the data directory was never created, so no file was written.
        assertNull(new File(U.getDATA_DIRECTORY(activity)).list());
    }

    @Test
    public void cameraResultSavesAJpgAndAPictureRow() {
        open(true);
        activity.findViewById(R.id.tv_camera).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A cancelled capture adds no picture row.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertTrue(rows("type_bitmap").isEmpty());

        activity.findViewById(R.id.tv_camera).performClick();
        capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // The result carries the picture as a Bitmap in the "data" extra, the form
        // ACTION_IMAGE_CAPTURE uses when no output URI is given.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
        RecordEntity row = rows("type_bitmap").get(0);
        assertTrue(row.getName().endsWith(".jpg"));
        // The file goes under the external files directory in "dearxy", named as the row.
        assertEquals(new File(activity.getExternalFilesDir(null), "dearxy/" + row.getName()).getPath(), row.getPath());
        // Decoding the file gives width 40, the width of the returned bitmap.
        assertEquals(40, BitmapFactory.decodeFile(row.getPath()).getWidth());
    }
}
