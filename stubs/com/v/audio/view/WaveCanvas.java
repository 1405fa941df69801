package com.v.audio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.v.audio.utils.AudioUtils;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the com.v.audio library's WaveCanvas (no registry serves the library): a thread
 * that reads 16-bit samples from the AudioRecord it is given into {@code <path><name>.pcm} and
 * draws them on a SurfaceView, newest at the centre line, 60dp per second. Stop writes the
 * samples as {@code <path><name>.wav} and tells the callback (message {@link #MSG_WAV_WRITTEN}).
 */
public class WaveCanvas {
    public static final int MSG_WAV_WRITTEN = 1;

    /**
     * True from Start to Stop, paused or not.
     */
    public volatile boolean isRecording = false;
    /**
     * The y of the wave's middle on the surface.
     */
    public int baseLine = 0;

    private final Object lock = new Object();
    private final Paint wavePaint = new Paint();
    private final Paint centerPaint = new Paint();
    private final Paint markPaint = new Paint();
    private volatile boolean paused;
    private AudioRecord audioRecord;
    private SurfaceView sfv;
    private Handler handler;
    private Thread thread;
    private OutputStream pcmOut;
    private String pcmPath;
    private String wavPath;
    private int sampleRate;
    private int channels;
    private int recBufSize;
    private int centerX;
    private int samplesPerColumn;
    /**
     * The loudest sample of each column of the drawing.
     */
    private short[] columns = new short[1024];
    private int columnCount;
    private int columnPeak;
    private int columnFill;
    /**
     * Column indexes where the recording was paused.
     */
    private final List<Integer> marks = new ArrayList<>();
    private long recordedSamples;
    private long samplesAtResume;
    private long resumeNanos;

    /**
     * Starts recording. width is the x of the centre line on the surface.
     */
    public void Start(AudioRecord audioRecord, int recBufSize, SurfaceView sfv, String audioName, String path,
                      Handler.Callback callback, int width, Context context) {
        this.audioRecord = audioRecord;
        this.recBufSize = recBufSize;
        this.sfv = sfv;
        this.handler = new Handler(Looper.getMainLooper(), callback);
        this.centerX = width;
        pcmPath = path + audioName + ".pcm";
        wavPath = path + audioName + ".wav";
        sampleRate = audioRecord.getSampleRate();
        channels = audioRecord.getChannelCount();
        float density = context.getResources().getDisplayMetrics().density;
        samplesPerColumn = Math.max(1, (int) (sampleRate / (60 * density)));
        wavePaint.setColor(Color.rgb(0x4f, 0xc3, 0xf7));
        wavePaint.setStrokeWidth(1);
        centerPaint.setColor(Color.rgb(0xff, 0x98, 0x00));
        centerPaint.setStrokeWidth(density);
        markPaint.setColor(Color.RED);
        markPaint.setStrokeWidth(density);
        try {
            pcmOut = new BufferedOutputStream(new FileOutputStream(pcmPath));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        isRecording = true;
        paused = false;
        audioRecord.startRecording();
        resumeNanos = System.nanoTime();
        thread = new Thread("WaveCanvas") {
            @Override
            public void run() {
                record();
            }
        };
        thread.start();
    }

    private void record() {
        // Reads of 20 ms at most, so that pause cuts the recording within 20 ms.
        short[] buffer = new short[Math.max(channels, Math.min(recBufSize / 2, sampleRate / 50 * channels))];
        while (isRecording) {
            if (paused) {
                sleep(10);
                continue;
            }
            keepPace();
            int read = audioRecord.read(buffer, 0, buffer.length);
            if (read <= 0) {
                sleep(10);
                continue;
            }
            synchronized (lock) {
                if (paused || !isRecording) {
                    continue;
                }
                try {
                    write(buffer, read);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
            draw();
        }
    }

    /**
     * A real AudioRecord's read waits for the microphone; one that answers at once (an emulated
     * one) would fill the file faster than time passes. Waits until the clock has caught up with
     * what has been recorded since the last start.
     */
    private void keepPace() {
        long due = (System.nanoTime() - resumeNanos) * sampleRate / 1_000_000_000L;
        long ahead = recordedSamples - samplesAtResume - due;
        if (ahead > 0) {
            sleep(ahead * 1000 / sampleRate);
        }
    }

    private void write(short[] buffer, int read) throws IOException {
        byte[] bytes = new byte[read * 2];
        for (int i = 0; i < read; i++) {
            bytes[2 * i] = (byte) buffer[i];
            bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
            columnPeak = Math.max(columnPeak, Math.abs((int) buffer[i]));
            if (++columnFill == samplesPerColumn * channels) {
                if (columnCount == columns.length) {
                    columns = Arrays.copyOf(columns, columns.length * 2);
                }
                columns[columnCount++] = (short) Math.min(columnPeak, Short.MAX_VALUE);
                columnPeak = 0;
                columnFill = 0;
            }
        }
        pcmOut.write(bytes);
        recordedSamples += read / channels;
    }

    /**
     * Draws the newest columns leftwards from the centre line, with the pause marks.
     */
    private void draw() {
        SurfaceHolder holder = sfv.getHolder();
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        int lineX = centerX + ((sfv instanceof WaveSurfaceView) ? ((WaveSurfaceView) sfv).getLine_off() : 0);
        synchronized (lock) {
            for (int i = columnCount - 1, x = lineX; i >= 0 && x >= 0; i--, x--) {
                float h = columns[i] * (float) baseLine / Short.MAX_VALUE;
                canvas.drawLine(x, baseLine - h, x, baseLine + h, wavePaint);
            }
            for (int mark : marks) {
                int x = lineX - (columnCount - mark);
                canvas.drawLine(x, 0, x, sfv.getHeight(), markPaint);
            }
        }
        canvas.drawLine(lineX, 0, lineX, sfv.getHeight(), centerPaint);
        holder.unlockCanvasAndPost(canvas);
    }

    public void pause() {
        synchronized (lock) {
            paused = true;
            marks.add(columnCount);
        }
        audioRecord.stop();
    }

    public void reStart() {
        audioRecord.startRecording();
        synchronized (lock) {
            samplesAtResume = recordedSamples;
            resumeNanos = System.nanoTime();
            paused = false;
        }
    }

    /**
     * Ends the recording, releases the AudioRecord and writes the WAV next to the PCM.
     */
    public void Stop() {
        if (!isRecording) {
            return;
        }
        isRecording = false;
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
        }
        audioRecord.release();
        try {
            pcmOut.close();
            AudioUtils.pcmToWav(pcmPath, wavPath, sampleRate, channels);
            handler.sendEmptyMessage(MSG_WAV_WRITTEN);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forgets the drawn wave and blanks the surface.
     */
    public void clear() {
        synchronized (lock) {
            columnCount = 0;
            columnPeak = 0;
            columnFill = 0;
            marks.clear();
        }
        if (sfv != null) {
            draw();
        }
    }

    /**
     * Forgets the pause marks.
     */
    public void clearMarkPosition() {
        synchronized (lock) {
            marks.clear();
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
