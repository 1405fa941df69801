/*
 * Tests the media-store audio list, the format conversion screen and the cutting screen against a
 * fake media store and a local server. `setUp` starts LocalServer, points ApiWrapper at it through
 * a system property, grants media permissions, registers MediaStoreRows as the provider for the
 * media authority, and writes real WAV files whose paths fill the provider's rows. Tests reach a
 * screen either from MainActivity's features tab through `openList` and `pick`, or build
 * TransformationActivity directly with a "path" extra. `tearDown` stops the server and clears the
 * property so later tests never see its address.
 */
package com.cynonia.recordingtwo.ui.mime.transformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.recordingtwo.MediaStoreRows;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.TestHost;
import com.cynonia.recordingtwo.TestViews;
import com.cynonia.recordingtwo.entitys.AudioItem;
import com.cynonia.recordingtwo.ui.mime.main.MainActivity;
import com.sollevik.edit.ui.mime.cropping.CroppingActivity;
import com.viterbi.common.api.ApiWrapper;
import com.viterbi.common.utils.VtbFileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

/** Features tab con_02 / con_06 -> media-store audio list -> convert / cut. */
@RunWith(RobolectricTestRunner.class)
public class AudioConversionTest {

    private LocalServer server;
    private File wav;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the server pick a free port, which `url()` then reports.
        server = LocalServer.start(0);
        System.setProperty(ApiWrapper.SERVER_PROPERTY, server.url());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES);
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Music");
        wav = new File(dir, "tone.wav");
        writeWav(wav, 3);
        File song = new File(dir, "song.flac");
        // "song.flac" holds WAV data under a .flac name, so only its extension can keep it out of
        // the list.
        writeWav(song, 3);
        // The media store's audio rows, as AudioListActivity queries them.
        MediaStoreRows.set(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE});
        // The row has a null artist; "late" below has an empty one.
        MediaStoreRows.rows.add(new Object[]{1L, wav.getPath(), null, "tone", 3000L, wav.length()});
        MediaStoreRows.rows.add(new Object[]{2L, song.getPath(), "band", "song", 3000L, song.length()});
        // The media store says 1.5 s, the file holds 3 s: measured again and kept.
        File late = new File(dir, "late.wav");
        writeWav(late, 3);
        MediaStoreRows.rows.add(new Object[]{4L, late.getPath(), "", "late", 1500L, late.length()});
        // "gone.mp3" is never written, so this row points at a file that does not exist.
        MediaStoreRows.rows.add(new Object[]{3L, new File(dir, "gone.mp3").getPath(), "x", "gone", 1500L, 10L});
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ApiWrapper.SERVER_PROPERTY);
    }

    @Test
    public void con02ListsSupportedAudioPreviewsAndConverts() throws Exception {
        MainActivity main = featuresTab();
        AudioListActivity list = openList(main, R.id.con_02);
        View root = list.getWindow().getDecorView();
        // Only the supported extension is listed: the .flac and the short, missing .mp3 are not.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertNotNull(TestViews.findText(root, "00:03"));

        // `pick` returns the intent that the features tab started after the list's result, and
        // `TestHost.start` launches it.
        TransformationActivity screen = (TransformationActivity) TestHost.start(pick(main, list));
        assertEquals("tone.wav", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());

        // ShadowMediaPlayer must know a data source before the player prepares it. This gives it
        // 3000 ms of duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        screen.findViewById(R.id.iv_play).performClick();
        ShadowLooper.idleMainLooper();
        SeekBar bar = screen.findViewById(R.id.seek_bar);
        // The seek bar's max is the player's duration in ms, and the label shows the same value as
        // 00:03.
        assertEquals(3000, bar.getMax());
        assertEquals("00:03", ((TextView) screen.findViewById(R.id.tv_duration)).getText().toString());
        bar.setProgress(1000);
        // `setProgress` alone does not seek, so the listener's release callback is called by hand.
        // Seeking to 1000 ms and then playing for 1000 ms shows 00:02.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("00:02", ((TextView) screen.findViewById(R.id.tv_current)).getText().toString());
        // The second click stops playback before the format tests.
        screen.findViewById(R.id.iv_play).performClick();

        // Choosing the same format as the source is refused with a toast and no dialog.
        choose(screen, "wav");
        screen.findViewById(R.id.tv_start).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("相同格式不能转换", ShadowToast.getTextOfLatestToast());

        choose(screen, "mp3");
        assertEquals("mp3", ((TextView) screen.findViewById(R.id.tv_05)).getText().toString());
        // The output folder is resolved before converting so the new file can be found afterwards.
        File out = new File(VtbFileUtil.getBaseFilePath(screen, "dearxy"));
        screen.findViewById(R.id.tv_start).performClick();
        TestViews.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Conversion runs off the main thread, so this polls for the success toast.
        TestHost.await(() -> "转换成功".equals(ShadowToast.getTextOfLatestToast()));
        File[] made = out.listFiles((d, name) -> name.endsWith(".mp3"));
        assertEquals(1, made.length);
        byte[] head = Files.readAllBytes(made[0].toPath());
        // The output must exceed 1000 bytes and start either with an ID3 tag or with the 0xFF MPEG
        // frame-sync byte.
        assertTrue(head.length > 1000 && (new String(head, 0, 3).equals("ID3") || (head[0] & 0xff) == 0xff));
    }

    @Test
    public void aSecondPickShowsItsLengthAndLeavingReleasesThePlayer() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every shadow player is collected in creation order, so `players.get(0)` is the first
        // player the screen made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        File late = new File(wav.getParent(), "late.wav");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // late.wav is registered as 5000 ms although the file holds 3 s, so the checks below show
        // that the screen takes its length from the player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(late.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ActivityController<TransformationActivity> controller = Robolectric.buildActivity(TransformationActivity.class,
                new Intent().putExtra("path", wav.getPath())).setup();
        TransformationActivity screen = controller.get();
        screen.findViewById(R.id.iv_play).performClick();
        ShadowLooper.idleMainLooper();

        screen.findViewById(R.id.con_se).performClick();
        // `con_se` opens a picker for a result. The test answers with an AudioItem instead of
        // running the list.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        AudioItem item = new AudioItem();
        item.setTitle(late.getName());
        item.setUrl(late.getPath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("audio", item));
        assertEquals(5000, ((SeekBar) screen.findViewById(R.id.seek_bar)).getMax());
        assertEquals("00:05", ((TextView) screen.findViewById(R.id.tv_duration)).getText().toString());

        // Running the lifecycle through to destroy and then idling for 2 s lets any posted release
        // run. END means the first player was released.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void convertWithoutAudioOrFromABrokenFileSaysSo() throws Exception {
        // Without a "path" extra no audio is chosen.
        TransformationActivity screen = Robolectric.buildActivity(TransformationActivity.class).setup().get();
        screen.findViewById(R.id.tv_start).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请先选择需要转换的音频", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.iv_play).performClick();
        ShadowLooper.idleMainLooper();
        // Pressing play without audio also shows a toast, which makes two in total.
        assertEquals(2, ShadowToast.shownToastCount());

        File broken = new File(wav.getParent(), "broken.m4a");
        // A text file with an .m4a name must fail conversion after the confirm dialog.
        Files.write(broken.toPath(), "not audio".getBytes());
        screen = Robolectric.buildActivity(TransformationActivity.class,
                new Intent().putExtra("path", broken.getPath())).setup().get();
        screen.findViewById(R.id.tv_start).performClick();
        TestViews.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        TestHost.await(() -> "格式转换失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void con06CutsTheChosenPart() throws Exception {
        MainActivity main = featuresTab();
        Activity cropping = TestHost.start(pick(main, openList(main, R.id.con_06)));
        assertTrue(cropping instanceof CroppingActivity);
        // The cutting screen's seek bars are found by position in the content's first child: child
        // 2 is the start bar and child 4 is the end bar. Any change to that layout breaks these
        // casts.
        ViewGroup views = (ViewGroup) ((ViewGroup) cropping.findViewById(android.R.id.content)).getChildAt(0);
        SeekBar start = (SeekBar) views.getChildAt(2), end = (SeekBar) views.getChildAt(4);
        // The end bar starts at the full 3000 ms length.
        assertEquals(3000, end.getProgress());
        start.setProgress(500);
        end.setProgress(2000);
        File out = new File(VtbFileUtil.getBaseFilePath(cropping, "dearxy"));
        TestViews.clickText(cropping.getWindow().getDecorView(), "保存");
        // Only the start of the toast is matched, so any text after it is ignored.
        TestHost.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存成功"));
        // The cut file is named from the source's base name with a "tone_" prefix.
        File[] made = out.listFiles((d, name) -> name.startsWith("tone_") && name.endsWith(".wav"));
        assertEquals(1, made.length);
        // 8000 Hz, 16-bit mono: 16000 bytes a second; the part chosen is 1.5 s.
        assertEquals(24000, made[0].length() - 44, 400);
    }

    /**
     * Idling after selecting the tab lets its content attach before entries are clicked.
     */
    private MainActivity featuresTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_two).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private AudioListActivity openList(MainActivity main, int entry) {
        main.findViewById(entry).performClick();
        // The started intent is captured and the list is built by hand from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        AudioListActivity list = (AudioListActivity) Robolectric.buildActivity(AudioListActivity.class, intent).setup().get();
        // The list loads its rows asynchronously, so this waits for the tone.wav item.
        TestHost.await(() -> TestViews.findText(list.getWindow().getDecorView(), "tone.wav") != null);
        return list;
    }

    /** Taps the item, confirms, and hands the list's result back to the features tab. */
    private Intent pick(MainActivity main, AudioListActivity list) {
        ((View) TestViews.findText(list.getWindow().getDecorView(), "tone.wav").getParent()).performClick();
        TestViews.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(list.isFinishing());
        // Confirming finishes the list with a result. That result is delivered to main against the
        // intent it started for result, and main then starts the target screen, whose intent is
        // returned.
        Intent sent = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(sent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * The format menu opened by `con_05` is a popup window, so its content is reached through the
     * application's latest popup.
     */
    private void choose(TransformationActivity screen, String format) {
        screen.findViewById(R.id.con_05).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestViews.clickText(pop, format);
    }

    /** A 440 Hz tone, 8000 Hz 16-bit mono. */
    private static void writeWav(File file, int seconds) throws IOException {
        // Data size is 8000 samples/s × 2 bytes × seconds; for 3 s that is 48000 bytes.
        int bytes = 8000 * 2 * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + bytes).order(ByteOrder.LITTLE_ENDIAN);
        // The 44-byte header gives a RIFF size of 36 + data size, a 16-byte fmt chunk, PCM format
        // 1, 1 channel, 8000 Hz, a byte rate of 16000, a block align of 2, 16 bits per sample, and
        // then the data size.
        wav.put("RIFF".getBytes()).putInt(36 + bytes).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(bytes);
        for (int i = 0; i < bytes / 2; i++) {
            // An amplitude of 8000 stays well inside the 16-bit range of ±32767.
            wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        }
        Files.write(file.toPath(), wav.array());
    }
}
