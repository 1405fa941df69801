package com.v.audio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.v.audio.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the com.v.audio library's ProgressView_audio (no registry serves the library): the
 * strip under the recording wave, 60dp per second of the longest recording, with a mark at each
 * pause point (pixels from its left edge).
 */
public class ProgressView_audio extends View {
    private final Paint linePaint = new Paint();
    private final Paint markPaint = new Paint();
    private final List<Float> pausePoints = new ArrayList<>();
    private int maxRecordTime;

    public ProgressView_audio(Context context) {
        this(context, null);
    }

    public ProgressView_audio(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(DensityUtil.dip2px(2));
        markPaint.setColor(Color.RED);
        markPaint.setStrokeWidth(DensityUtil.dip2px(2));
    }

    /**
     * In seconds; makes the view wide enough for a recording that long.
     */
    public void setMaxRecordTime(int maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
        requestLayout();
    }

    public void addPausePoint(float x) {
        pausePoints.add(x);
        invalidate();
    }

    public void setPausePoint(List<Float> points) {
        pausePoints.clear();
        pausePoints.addAll(points);
        invalidate();
    }

    public void clearPausePoints() {
        pausePoints.clear();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = maxRecordTime * DensityUtil.dip2px(60);
        int height = resolveSize(DensityUtil.dip2px(20), heightMeasureSpec);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        canvas.drawLine(0, middle, getWidth(), middle, linePaint);
        for (Float x : pausePoints) {
            canvas.drawLine(x, 0, x, getHeight(), markPaint);
        }
    }
}
