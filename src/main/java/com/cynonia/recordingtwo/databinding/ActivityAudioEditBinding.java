/*
 * Declares the typed view handles of the audio edit screen and a bindable click listener. The
 * concrete subclass supplies the views through the constructor and implements setOnClickListener.
 * Every view field is final and non-null and is set once, in argument order.
 */
package com.cynonia.recordingtwo.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.v.audio.view.WaveformView;

public abstract class ActivityAudioEditBinding extends ViewDataBinding {
    @NonNull
    public final SeekBar sbEnd;
    @NonNull
    public final SeekBar sbStart;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPlay;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final WaveformView waveview;

    /**
     * Holds the last listener given to setOnClickListener; the subclass reads it when it binds the
     * views.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The subclass passes views by position, so this argument order must match the order it uses;
     * it passes 0 for _localFieldCount, so no observable fields are tracked.
     */
    protected ActivityAudioEditBinding(Object _bindingComponent, View _root, int _localFieldCount, SeekBar sbEnd, SeekBar sbStart, TextView tvEndTime, TextView tvName, TextView tvPlay, TextView tvSave, TextView tvStartTime, WaveformView waveview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sbEnd = sbEnd;
        this.sbStart = sbStart;
        this.tvEndTime = tvEndTime;
        this.tvName = tvName;
        this.tvPlay = tvPlay;
        this.tvSave = tvSave;
        this.tvStartTime = tvStartTime;
        this.waveview = waveview;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
