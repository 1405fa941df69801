package com.viterbi.common.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the common library's list spacing: the given padding (in dp) around each item,
 * with no doubled gap between two items.
 */
public class ItemDecorationPading extends RecyclerView.ItemDecoration {
    private final int padding;

    public ItemDecorationPading(int padding) {
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int px = Math.round(padding * view.getResources().getDisplayMetrics().density);
        int top = parent.getChildAdapterPosition(view) == 0 ? px : 0;
        outRect.set(px, top, px, px);
    }
}
