/*
 * Base binding for the icon screen: an input field, an image, four LinearLayout rows ll01 to ll04
 * and a start text view, all final and non-null. It also holds a bindable click listener that the
 * subclass sets through setOnClickListener.
 */
package com.cynonia.recordingtwo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIconBinding extends ViewDataBinding {
    @NonNull
    public final EditText etInput;
    @NonNull
    public final ImageView imageView8;
    @NonNull
    public final LinearLayout ll01;
    @NonNull
    public final LinearLayout ll02;
    @NonNull
    public final LinearLayout ll03;
    @NonNull
    public final LinearLayout ll04;
    @NonNull
    public final TextView tvStart;

    /**
     * Holds the last listener passed to setOnClickListener; subclasses read it when they bind.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The views arrive by position, so the subclass must pass them in exactly this order.
     */
    protected ActivityIconBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInput, ImageView imageView8, LinearLayout ll01, LinearLayout ll02, LinearLayout ll03, LinearLayout ll04, TextView tvStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.imageView8 = imageView8;
        this.ll01 = ll01;
        this.ll02 = ll02;
        this.ll03 = ll03;
        this.ll04 = ll04;
        this.tvStart = tvStart;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
