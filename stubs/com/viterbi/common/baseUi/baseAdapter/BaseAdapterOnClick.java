package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

/**
 * Stand-in for the common library's adapter click callback: the clicked view, the item's
 * position and the item.
 */
public interface BaseAdapterOnClick {
    void baseOnClick(View v, int position, Object o);
}
