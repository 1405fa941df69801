/*
 * Holds final references to the fra_main_my layout's four menu rows and its stGxh switch, plus one
 * bindable click listener. The protected constructor sets the view fields once. The implementing
 * class stores each listener in mOnClickListener and hands it to the four rows, but not to the
 * switch, on the next binding pass.
 */
package com.cynonia.recordingtwo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FraMainMyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llMineAboutUs;
    @NonNull
    public final LinearLayout llMineMessage;
    @NonNull
    public final LinearLayout llMineTiaokuan;
    @NonNull
    public final LinearLayout llMineYinsi;
    @NonNull
    public final Switch stGxh;

    /**
     * Null until setOnClickListener runs; a null value is applied to the rows as well.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llMineAboutUs, LinearLayout llMineMessage, LinearLayout llMineTiaokuan, LinearLayout llMineYinsi, Switch stGxh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMineAboutUs = llMineAboutUs;
        this.llMineMessage = llMineMessage;
        this.llMineTiaokuan = llMineTiaokuan;
        this.llMineYinsi = llMineYinsi;
        this.stGxh = stGxh;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
