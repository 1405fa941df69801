package com.v.audio.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.v.audio.utils.DensityUtil;

import java.util.Locale;

/**
 * Stand-in for the com.v.audio library's TimeAdapter (no registry serves the library): the time
 * ruler above the recording wave. A blank of the given width comes first, so that second 0 can sit
 * at the centre line, then one 60dp tick item per second for an hour, then the same blank.
 */
public class TimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int SECONDS = 3600;
    private static final int TYPE_BLANK = 0;
    private static final int TYPE_SECOND = 1;

    private final int blankWidth;

    public TimeAdapter(int blankWidth) {
        this.blankWidth = blankWidth;
    }

    @Override
    public int getItemCount() {
        return SECONDS + 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 || position == getItemCount() - 1 ? TYPE_BLANK : TYPE_SECOND;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == TYPE_BLANK ? new View(parent.getContext()) : new SecondView(parent.getContext());
        int width = viewType == TYPE_BLANK ? blankWidth : DensityUtil.dip2px(60);
        view.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.itemView instanceof SecondView) {
            ((SecondView) holder.itemView).setSecond(position - 1);
        }
    }

    /**
     * One second of the ruler: a long tick with the time at its left, nine short ticks after it.
     */
    static class SecondView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private String label = "";

        SecondView(Context context) {
            super(context);
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(DensityUtil.dip2px(1));
            paint.setTextSize(DensityUtil.dip2px(10));
        }

        void setSecond(int second) {
            label = String.format(Locale.US, "%02d:%02d", second / 60, second % 60);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int h = getHeight();
            float step = getWidth() / 10f;
            canvas.drawLine(0, h, 0, h * 0.4f, paint);
            for (int i = 1; i < 10; i++) {
                canvas.drawLine(step * i, h, step * i, h * 0.75f, paint);
            }
            canvas.drawText(label, DensityUtil.dip2px(2), h * 0.4f, paint);
        }
    }
}
