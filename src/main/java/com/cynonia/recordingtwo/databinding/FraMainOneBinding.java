/*
 * Holds final references to the fra_main_one layout's views: the audio progress bar, the conWz and
 * conYc rows, a container, the hlvScroll area with its content row, the timeCoder list, the record
 * time text, two waveform views and the ivStart, tvCamera and imageView8 controls. One bindable
 * click listener is kept in mOnClickListener, and the implementing class applies it to the
 * clickable views during its binding pass. All view fields are set once by the protected
 * constructor.
 */
package com.cynonia.recordingtwo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.v.audio.view.ObservableScrollView;
import com.v.audio.view.ProgressView_audio;
import com.v.audio.view.WaveSurfaceView;
import com.v.audio.view.WaveformView;

public abstract class FraMainOneBinding extends ViewDataBinding {
    @NonNull
    public final ProgressView_audio audioProgress;
    @NonNull
    public final LinearLayout conWz;
    @NonNull
    public final LinearLayout conYc;
    /**
     * Only a FrameLayout; what it hosts is decided outside this class.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ObservableScrollView hlvScroll;
    @NonNull
    public final ImageView imageView8;
    @NonNull
    public final ImageView ivStart;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RecyclerView timeCoder;
    @NonNull
    public final TextView tvCamera;
    @NonNull
    public final TextView tvRecordTime;
    @NonNull
    public final WaveSurfaceView wavesfv;
    @NonNull
    public final WaveformView waveview;

    /**
     * Null until setOnClickListener runs; null is then handed to the views unchanged.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Parameters come in field order, and the implementing class must match that order when it
     * casts its slots, or views land in the wrong fields.
     */
    protected FraMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressView_audio audioProgress, LinearLayout conWz, LinearLayout conYc, FrameLayout container, ObservableScrollView hlvScroll, ImageView imageView8, ImageView ivStart, LinearLayout llContent, RecyclerView timeCoder, TextView tvCamera, TextView tvRecordTime, WaveSurfaceView wavesfv, WaveformView waveview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioProgress = audioProgress;
        this.conWz = conWz;
        this.conYc = conYc;
        this.container = container;
        this.hlvScroll = hlvScroll;
        this.imageView8 = imageView8;
        this.ivStart = ivStart;
        this.llContent = llContent;
        this.timeCoder = timeCoder;
        this.tvCamera = tvCamera;
        this.tvRecordTime = tvRecordTime;
        this.wavesfv = wavesfv;
        this.waveview = waveview;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
