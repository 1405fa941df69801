package com.v.audio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Stand-in for the com.v.audio library's WaveSurfaceView (no registry serves the library): the
 * surface WaveCanvas draws the live recording on. line_off moves the centre line right by that
 * many pixels.
 */
public class WaveSurfaceView extends SurfaceView {
    private int line_off;

    public WaveSurfaceView(Context context) {
        super(context);
    }

    public WaveSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaveSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getLine_off() {
        return line_off;
    }

    public void setLine_off(int line_off) {
        this.line_off = line_off;
    }
}
