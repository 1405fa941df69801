/*
 * Tests AudioEditActivity on synthetic WAV files written to the app's external files directory.
 * Each sample holds its millisecond index, so the first value of a saved cut shows where it
 * started. The tests drive the start and end seek bars, then check the saved database row, the
 * output file's length and first sample, and the toasts. Broken input must close the editor with a
 * message.
 */
package com.cynonia.recordingtwo.ui.mime.clip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.SeekBar;

import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.TestHost;
import com.cynonia.recordingtwo.dao.DatabaseManager;
import com.cynonia.recordingtwo.entitys.RecordEntity;
import com.v.audio.utils.CheapWAV;
import com.v.audio.utils.U;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioEditActivityTest {

    /** Writes a 16 kHz mono 16-bit WAV whose sample i holds i / 16 (so each millisecond is one value). */
    private static File writeWav(String name, int millis) throws Exception {
        // 16 samples per millisecond at 16 kHz: 3000 ms is 48000 samples and 96000 data bytes.
        int samples = 16 * millis;
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is 36 plus the data bytes; "WAVEfmt " writes two 4-byte tags at once.
        b.put("RIFF".getBytes()).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * samples);
        for (int i = 0; i < samples; i++) {
            // Values run 0 to 2999 for 3000 ms, well inside the short range.
            b.putShort((short) (i / 16));
        }
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }

    /** Opens the editor the way the records list does: the WAV's path as "path". */
    private static AudioEditActivity open(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioEditActivity.class)
                .putExtra("path", file.getAbsolutePath());
        return Robolectric.buildActivity(AudioEditActivity.class, intent).setup().get();
    }

    private static List<RecordEntity> rows() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getRecordDao().queryType("type_audio");
    }

    @Test
    public void savesTheChosenPart() throws Exception {
        AudioEditActivity activity = open(writeWav("talk.wav", 3000));
        SeekBar start = activity.findViewById(R.id.sb_start);
        SeekBar end = activity.findViewById(R.id.sb_end);
        // Waits until the editor has loaded the file and set the bar's maximum to its length in
        // milliseconds.
        TestHost.awaitWithClock(() -> end.getMax() == 3000);
        start.setProgress(1000);
        // Selects 1000 to 2500 ms, a 1500 ms cut.
        end.setProgress(2500);
        activity.findViewById(R.id.tv_save).performClick();
        TestHost.awaitWithClock(() -> !rows().isEmpty());

        RecordEntity row = rows().get(0);
        File out = new File(row.getPath());
        assertEquals(U.getDATA_DIRECTORY(activity) + out.getName(), out.getPath());
        assertTrue(out.getName().startsWith("talk_"));
        // The 1500 ms cut is shown in whole seconds, so 00:00:01.
        assertEquals("00:00:01", row.getDuration());
        CheapWAV wav = new CheapWAV();
        wav.ReadFile(out);
        // 16 samples per millisecond turns the sample count back into milliseconds.
        long ms = wav.getNumSamples() / 16;
        // Cuts fall on whole frames of 1024 samples (64 ms at 16 kHz).
        assertTrue("saved " + ms + " ms", Math.abs(ms - 1500) <= 64);
        try (RandomAccessFile in = new RandomAccessFile(out, "r")) {
            in.seek(wav.getDataOffset());
            // RandomAccessFile reads big-endian, so the bytes are swapped; the first value should
            // be near 1000, the cut's start.
            assertTrue(Math.abs(Short.reverseBytes(in.readShort()) - 1000) <= 64);
        }
        TestHost.awaitWithClock(() -> ShadowToast.showedToast("保存成功"));
    }

    @Test
    public void refusesAnEmptySelectionAndAFileItCannotRead() throws Exception {
        AudioEditActivity activity = open(writeWav("short.wav", 2000));
        SeekBar start = activity.findViewById(R.id.sb_start);
        SeekBar end = activity.findViewById(R.id.sb_end);
        // Waits until the end bar sits at the full 2000 ms.
        TestHost.awaitWithClock(() -> end.getProgress() == 2000);
        end.setProgress(800);
        start.setProgress(1500);
        // The start bar is held back to the end position instead of passing it.
        assertEquals(800, start.getProgress());
        activity.findViewById(R.id.tv_save).performClick();
        // Runs the main looper so the toast posted by the click is recorded.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("请选择剪辑范围"));
        assertTrue(rows().isEmpty());

        // A .wav name with text content, which the editor cannot parse.
        File text = new File(activity.getExternalFilesDir(null), "note.wav");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a wav".getBytes());
        }
        AudioEditActivity broken = open(text);
        // The editor closes itself once reading fails.
        TestHost.awaitWithClock(broken::isFinishing);
        assertTrue(ShadowToast.showedToast("无法读取该音频文件"));
    }
}
