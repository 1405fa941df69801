/*
 * Holds nine views of the transformation layout as final public references: two LinearLayout
 * containers, a play ImageView, a SeekBar and five TextViews. The subclass constructor supplies
 * them once, in the parameter order below, and nothing reassigns them. No observable data is
 * bound, so field-change callbacks are always ignored.
 */
package com.cynonia.recordingtwo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTransformationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout con05;
    @NonNull
    public final LinearLayout conSe;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tv05;
    @NonNull
    public final TextView tvCurrent;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStart;

    /**
     * Parameters follow field order, with con05 first and tvStart last. The five TextView
     * parameters share one type, so swapping two of them compiles but binds the wrong views.
     */
    protected ActivityTransformationBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout con05, LinearLayout conSe, ImageView ivPlay, SeekBar seekBar, TextView tv05, TextView tvCurrent, TextView tvDuration, TextView tvName, TextView tvStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.con05 = con05;
        this.conSe = conSe;
        this.ivPlay = ivPlay;
        this.seekBar = seekBar;
        this.tv05 = tv05;
        this.tvCurrent = tvCurrent;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvStart = tvStart;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
