/*
 * Abstract binding for fra_main_two. The constructor sets six LinearLayouts, con01 to con06, and
 * the FrameLayout container5 once, and they never change after that. The class also holds one
 * bindable click listener, which the Impl subclass sets through setOnClickListener and copies onto
 * the six LinearLayouts in executeBindings; container5 never gets the listener.
 */
package com.cynonia.recordingtwo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FraMainTwoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout con01;
    @NonNull
    public final LinearLayout con02;
    @NonNull
    public final LinearLayout con03;
    @NonNull
    public final LinearLayout con04;
    @NonNull
    public final LinearLayout con05;
    @NonNull
    public final LinearLayout con06;
    @NonNull
    public final FrameLayout container5;

    /**
     * Read by the Impl's executeBindings and written only through setOnClickListener, which also
     * marks the binding dirty.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected FraMainTwoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout con01, LinearLayout con02, LinearLayout con03, LinearLayout con04, LinearLayout con05, LinearLayout con06, FrameLayout container5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.con01 = con01;
        this.con02 = con02;
        this.con03 = con03;
        this.con04 = con04;
        this.con05 = con05;
        this.con06 = con06;
        this.container5 = container5;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
