package com.v.audio.inter;

import com.v.audio.view.ObservableScrollView;

/**
 * Stand-in for the com.v.audio library's ScrollViewListener (no registry serves the library).
 */
public interface ScrollViewListener {

    /**
     * finish is true when the view has scrolled as far right as its content goes.
     */
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy, boolean finish);
}
