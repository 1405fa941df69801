/*
 * Captures microphone PCM on a background thread and appends it to a RandomAccessFile that starts
 * with a 44-byte placeholder; the real WAV header is written over it only when the recording
 * stops. startVoiceRecord opens the file and starts a capture session. A pause ends the session's
 * thread and AudioRecord but keeps the file open, and a resume starts a fresh session that appends
 * to the same file. dataLength is shared across sessions: only the capture thread adds to it, and
 * the caller's thread reads it after joining that thread. Callbacks go through post, which drops
 * them if no listener is set when they run.
 */
package com.cynonia.recordingtwo.utils.voicemanager;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;

/**
 * Records the microphone (16 kHz, mono, 16-bit PCM) into a WAV file, with pause and resume.
 * Every callback is delivered on the main thread.
 */
public class VoiceManager {

    private static final int SAMPLE_RATE = 16000;
    /** Bytes of audio per second: 16000 samples of 2 bytes. */
    private static final int BYTES_PER_SECOND = SAMPLE_RATE * 2;
    /**
     * Length of a canonical PCM WAV header; audio data always begins at this offset.
     */
    private static final int HEADER_SIZE = 44;

    private static VoiceManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private VoiceRecordCallBack callBack;

    private AudioRecord audioRecord;
    private Thread recordThread;
    /**
     * Volatile because the caller's thread clears it in stopCapture while the capture loop reads
     * it to decide when to exit.
     */
    private volatile boolean recording;
    private boolean paused;
    private File file;
    /**
     * Only the capture thread writes here while a session runs; the caller seeks and writes the
     * header only after joining that thread.
     */
    private RandomAccessFile output;
    /** Bytes of PCM written so far; the recorded time follows from it. */
    private long dataLength;

    public static synchronized VoiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new VoiceManager();
        }
        return instance;
    }

    public void setVoiceRecordListener(VoiceRecordCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Starts a new recording into a time-stamped WAV file in dir.
     */
    public void startVoiceRecord(String dir) {
        File folder = new File(dir);
        folder.mkdirs();
        // The name comes from the current millisecond, so two starts in the same millisecond pick
        // the same file.
        file = new File(folder, System.currentTimeMillis() + ".wav");
        try {
            output = new RandomAccessFile(file, "rw");
            // Truncates any existing file of that name, so an old recording is not left past the
            // new data.
            output.setLength(0);
            // Zero placeholder that keeps PCM at offset 44 until writeHeader overwrites it.
            output.write(new byte[HEADER_SIZE]);
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing file makes a later stopVoiceRecord return at its guard; no callback is
            // posted for the failure.
            file = null;
            return;
        }
        dataLength = 0;
        paused = false;
        startCapture();
        post(() -> callBack.recStart(true));
    }

    /**
     * Pauses a running recording, or resumes a paused one.
     */
    public void pauseOrStartVoiceRecord() {
        // A running session pauses and a paused one resumes; when neither flag is set, nothing
        // happens.
        if (recording) {
            stopCapture();
            paused = true;
            // The path is read now, because a later stopVoiceRecord nulls file before the posted
            // callback runs.
            String path = file.getAbsolutePath();
            post(() -> callBack.recPause(path));
        } else if (paused) {
            paused = false;
            startCapture();
            post(() -> callBack.recStart(false));
        }
    }

    /**
     * Ends the recording, completes the WAV header and reports the file.
     */
    public void stopVoiceRecord() {
        // Nothing to end: recording never started, opening the file failed, or stop already ran.
        if (file == null) {
            return;
        }
        // Must join the capture thread first, or it could still append PCM after the header seek.
        stopCapture();
        paused = false;
        try {
            writeHeader();
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Example: 320000 bytes * 1000 / 32000 = 10000 ms.
        long time = dataLength * 1000 / BYTES_PER_SECOND;
        String path = file.getAbsolutePath();
        // Clearing these makes a second stop return at the guard.
        file = null;
        output = null;
        post(() -> callBack.recFinish(time, formatTime(time), path));
    }

    public boolean isRecording() {
        return recording;
    }

    private void startCapture() {
        // One read is 3200 bytes, 100 ms of audio; the record buffer holds at least two of them.
        int chunk = BYTES_PER_SECOND / 10;
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), chunk * 2);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        audioRecord.startRecording();
        // Set before the thread starts so its loop runs at once.
        recording = true;
        final AudioRecord record = audioRecord;
        // Per-session baselines, so pacing after a resume ignores the time spent paused.
        final long startLength = dataLength;
        final long startClock = System.nanoTime();
        recordThread = new Thread(() -> {
            byte[] buffer = new byte[chunk];
            while (recording) {
                int read = record.read(buffer, 0, buffer.length);
                // Zero or negative results (error codes) are skipped; the loop retries until
                // recording is cleared.
                if (read <= 0) {
                    continue;
                }
                try {
                    output.write(buffer, 0, read);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed write ends the thread; bytes written before it stay counted.
                    break;
                }
                dataLength += read;
                // A source that answers without blocking is held to real time (the wall clock, as
                // a host may run SystemClock on its own time).
                long ahead = (dataLength - startLength) * 1000 / BYTES_PER_SECOND
                        - (System.nanoTime() - startClock) / 1000000;
                // Example: 3200 bytes after 10 ms of wall time is 100 ms of audio, so ahead is 90
                // and the thread sleeps 90 ms.
                if (ahead > 0) {
                    try {
                        Thread.sleep(ahead);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                // Cumulative across sessions, so progress continues from where a pause left off.
                long time = dataLength * 1000 / BYTES_PER_SECOND;
                // Computed here because buffer is overwritten by the next read before the post
                // runs.
                int grade = grade(buffer, read);
                post(() -> {
                    callBack.recVoiceGrade(grade);
                    callBack.recDoing(time, formatTime(time));
                });
            }
        }, "VoiceManager");
        recordThread.start();
    }

    private void stopCapture() {
        // The flag is cleared before the join so the loop exits after its current read, and only
        // then is the AudioRecord released.
        recording = false;
        if (recordThread != null) {
            try {
                recordThread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt status that join consumed.
                Thread.currentThread().interrupt();
            }
            recordThread = null;
        }
        if (audioRecord != null) {
            // Each resume builds a new AudioRecord, so this one is stopped and released for good.
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    /** Loudness of a chunk in decibels (of the mean square of its 16-bit samples). */
    private static int grade(byte[] buffer, int length) {
        double sum = 0;
        int samples = length / 2;
        for (int i = 0; i < samples; i++) {
            // Little-endian: the low byte is masked, the high byte keeps its sign; bytes 0x00,
            // 0xFF give -256.
            short sample = (short) ((buffer[2 * i] & 0xff) | (buffer[2 * i + 1] << 8));
            // At most 32768 squared, 1073741824, which still fits in an int.
            sum += sample * sample;
        }
        double mean = samples == 0 ? 0 : sum / samples;
        // Means below 1, silence included, give 0 instead of a negative or infinite log; a mean of
        // 100 gives 20, full scale about 90.
        return mean < 1 ? 0 : (int) (10 * Math.log10(mean));
    }

    private void writeHeader() throws IOException {
        // The RIFF size excludes its first 8 bytes; 320000 data bytes give 320036.
        long riffLength = dataLength + HEADER_SIZE - 8;
        byte[] header = new byte[HEADER_SIZE];
        putString(header, 0, "RIFF");
        putInt(header, 4, riffLength);
        putString(header, 8, "WAVE");
        putString(header, 12, "fmt ");
        // fmt chunk: size 16, format 1 (PCM), 1 channel, sample rate, byte rate, block align 2, 16
        // bits.
        putInt(header, 16, 16);
        putShort(header, 20, 1);
        putShort(header, 22, 1);
        putInt(header, 24, SAMPLE_RATE);
        putInt(header, 28, BYTES_PER_SECOND);
        putShort(header, 32, 2);
        putShort(header, 34, 16);
        putString(header, 36, "data");
        putInt(header, 40, dataLength);
        // Overwrites the placeholder at the start of the file; the appended PCM is untouched.
        output.seek(0);
        output.write(header);
    }

    private static void putString(byte[] b, int at, String s) {
        for (int i = 0; i < 4; i++) {
            // Writes only the first four characters, each as one byte.
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, long v) {
        for (int i = 0; i < 4; i++) {
            // Little-endian low 32 bits of v.
            b[at + i] = (byte) (v >> (8 * i));
        }
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }

    private static String formatTime(long millis) {
        long seconds = millis / 1000;
        // 125000 ms gives "02:05"; minutes are not capped, so 3700 s gives "61:40".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void post(Runnable runnable) {
        mainHandler.post(() -> {
            // Checked when the task runs, so clearing the listener drops callbacks that are
            // already queued.
            if (callBack != null) {
                runnable.run();
            }
        });
    }

    public interface VoiceRecordCallBack {
        /** Recording began (init true) or resumed after a pause (init false). */
        void recStart(boolean init);

        /** Recording paused; the argument is the file being written. */
        void recPause(String pause);

        /** Recording ended: its length in milliseconds, that length as mm:ss, and the WAV path. */
        void recFinish(long time, String strLength, String path);

        /** Loudness of the latest chunk in decibels. */
        void recVoiceGrade(int grade);

        /** Progress while recording: milliseconds recorded and the same as mm:ss. */
        void recDoing(long time, String stringTime);
    }
}
