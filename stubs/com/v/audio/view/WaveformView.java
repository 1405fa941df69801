package com.v.audio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.v.audio.utils.SoundFile;

/**
 * Stand-in for the com.v.audio library's WaveformView (no registry serves the library): draws the
 * frame gains of a SoundFile, the whole sound fitted to the width right of the line offset, with
 * an optional selection and a playback cursor. Pixel positions count from the line offset.
 */
public class WaveformView extends View {
    private final Paint wavePaint = new Paint();
    private final Paint selectedPaint = new Paint();
    private final Paint cursorPaint = new Paint();
    private final Paint centerPaint = new Paint();
    private SoundFile mSoundFile;
    private float[] mHeights;
    private int mLineOffset;
    private int mPlaybackPos = -1;
    private int mPlayFinish;
    private int mSelectionStart = -1;
    private int mSelectionEnd = -1;

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.rgb(0x90, 0xa4, 0xae));
        selectedPaint.setColor(Color.rgb(0x4f, 0xc3, 0xf7));
        cursorPaint.setColor(Color.RED);
        centerPaint.setColor(Color.LTGRAY);
    }

    public void setSoundFile(SoundFile soundFile) {
        mSoundFile = soundFile;
        mHeights = null;
        invalidate();
    }

    /**
     * Scales the frame gains to 0..1 of half the height; density sets the cursor's width.
     */
    public void recomputeHeights(float density) {
        int[] gains = mSoundFile.getFrameGains();
        int max = 1;
        for (int gain : gains) {
            max = Math.max(max, gain);
        }
        mHeights = new float[gains.length];
        for (int i = 0; i < gains.length; i++) {
            mHeights[i] = (float) gains[i] / max;
        }
        cursorPaint.setStrokeWidth(Math.max(1, density * 1.5f));
        invalidate();
    }

    public void setLine_offset(int lineOffset) {
        mLineOffset = lineOffset;
        invalidate();
    }

    /**
     * The cursor at this pixel; -1 hides it.
     */
    public void setPlayback(int pos) {
        mPlaybackPos = pos;
        invalidate();
    }

    /**
     * 1 when playing has reached its end: the cursor is no longer drawn.
     */
    public void setPlayFinish(int playFinish) {
        mPlayFinish = playFinish;
    }

    /**
     * Highlights the wave between two pixels.
     */
    public void setSelection(int startPx, int endPx) {
        mSelectionStart = startPx;
        mSelectionEnd = endPx;
        invalidate();
    }

    public int secondsToFrames(double seconds) {
        return (int) (seconds * mSoundFile.getSampleRate() / mSoundFile.getSamplesPerFrame() + 0.5);
    }

    public int pixelsToMillisecs(int pixels) {
        return (int) ((long) pixels * mSoundFile.getDurationMillis() / waveWidth());
    }

    public int pixelsToMillisecsTotal() {
        return (int) mSoundFile.getDurationMillis();
    }

    public int millisecsToPixels(int msecs) {
        long duration = Math.max(1, mSoundFile.getDurationMillis());
        return (int) ((long) msecs * waveWidth() / duration);
    }

    private int waveWidth() {
        return Math.max(1, getWidth() - mLineOffset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        canvas.drawLine(mLineOffset, middle, getWidth(), middle, centerPaint);
        if (mHeights == null) {
            return;
        }
        int width = waveWidth();
        int frames = mHeights.length;
        for (int x = 0; x < width; x++) {
            int from = (int) ((long) x * frames / width);
            int to = Math.max(from + 1, (int) ((long) (x + 1) * frames / width));
            float h = 0;
            for (int f = from; f < to && f < frames; f++) {
                h = Math.max(h, mHeights[f]);
            }
            boolean selected = x >= mSelectionStart && x < mSelectionEnd;
            canvas.drawLine(mLineOffset + x, middle - h * middle, mLineOffset + x, middle + h * middle,
                    selected ? selectedPaint : wavePaint);
        }
        if (mPlaybackPos >= 0 && mPlayFinish != 1) {
            canvas.drawLine(mLineOffset + mPlaybackPos, 0, mLineOffset + mPlaybackPos, getHeight(), cursorPaint);
        }
    }
}
