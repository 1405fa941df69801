/*
 * Gives the voice translation screen typed, final references to its views, including the binding
 * of an included title bar, plus one bindable click listener. The protected constructor fills
 * every view field once. The concrete subclass implements setOnClickListener, keeps the value in
 * mOnClickListener and passes it to the clickable views and the title bar on its next binding
 * pass.
 */
package com.cynonia.recordingtwo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.skydoves.powerspinner.PowerSpinnerView;

public abstract class ActivityVoiceTranslationBinding extends ViewDataBinding {
    /**
     * Not a plain view but the binding of the included title bar layout, so it has its own views
     * and its own pending bindings.
     */
    @NonNull
    public final LayoutTitleBarBinding includeTra;
    @NonNull
    public final LinearLayout llSwitch;
    @NonNull
    public final PowerSpinnerView spinnerOne;
    @NonNull
    public final PowerSpinnerView spinnerTwo;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvPlay;
    @NonNull
    public final TextView tvPlayText;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final TextView tvTo;

    /**
     * Null until setOnClickListener runs; a null value is handed to the views unchanged.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected ActivityVoiceTranslationBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBarBinding includeTra, LinearLayout llSwitch, PowerSpinnerView spinnerOne, PowerSpinnerView spinnerTwo, TextView tvCopy, TextView tvPlay, TextView tvPlayText, TextView tvStart, TextView tvTo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTra = includeTra;
        this.llSwitch = llSwitch;
        this.spinnerOne = spinnerOne;
        this.spinnerTwo = spinnerTwo;
        this.tvCopy = tvCopy;
        this.tvPlay = tvPlay;
        this.tvPlayText = tvPlayText;
        this.tvStart = tvStart;
        this.tvTo = tvTo;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
