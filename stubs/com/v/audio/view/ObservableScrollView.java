package com.v.audio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.v.audio.inter.ScrollViewListener;

/**
 * Stand-in for the com.v.audio library's ObservableScrollView (no registry serves the library):
 * a HorizontalScrollView that tells a ScrollViewListener each scroll change.
 */
public class ObservableScrollView extends HorizontalScrollView {
    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            boolean finish = getChildCount() > 0 && x >= getChildAt(0).getWidth() - getWidth();
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy, finish);
        }
    }
}
