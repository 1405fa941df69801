/*
 * Holds ten views of the voice-translate layout as final public references: a LottieAnimationView,
 * five ImageViews, two PowerSpinnerViews and two TextViews. The subclass constructor supplies them
 * once, in field order, and nothing reassigns them. No observable data is bound, so field-change
 * callbacks are always ignored and never trigger a rebind.
 */
package com.cynonia.recordingtwo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.skydoves.powerspinner.PowerSpinnerView;

public abstract class ActivityVoiceTranslateBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivButton;
    @NonNull
    public final ImageView ivCopyOne;
    @NonNull
    public final ImageView ivCopyTwo;
    @NonNull
    public final ImageView ivSwitch;
    @NonNull
    public final PowerSpinnerView spinnerOne;
    @NonNull
    public final PowerSpinnerView spinnerTwo;
    @NonNull
    public final TextView tvFrom;
    @NonNull
    public final TextView tvTo;

    /**
     * Parameters follow field order, with animationView first and tvTo last. The five ImageView
     * parameters share one type, so swapping two of them compiles but binds the wrong views.
     */
    protected ActivityVoiceTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, ImageView ivBack, ImageView ivButton, ImageView ivCopyOne, ImageView ivCopyTwo, ImageView ivSwitch, PowerSpinnerView spinnerOne, PowerSpinnerView spinnerTwo, TextView tvFrom, TextView tvTo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.ivBack = ivBack;
        this.ivButton = ivButton;
        this.ivCopyOne = ivCopyOne;
        this.ivCopyTwo = ivCopyTwo;
        this.ivSwitch = ivSwitch;
        this.spinnerOne = spinnerOne;
        this.spinnerTwo = spinnerTwo;
        this.tvFrom = tvFrom;
        this.tvTo = tvTo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
