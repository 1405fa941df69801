/*
 * Gives the fra_main_audio layout's list and warning text as final typed fields, assigned once by
 * the protected constructor. The layout declares no variables, so these fields are the only way
 * the binding is used.
 */
package com.cynonia.recordingtwo.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FraMainAudioBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvWarn;

    protected FraMainAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycler, TextView tvWarn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.tvWarn = tvWarn;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
