/*
 * Keeps the memorandum layout's text entry field and save label as final public references, given
 * by the subclass constructor in that order. The layout binds no observable data, so field changes
 * never cause a rebind.
 */
package com.cynonia.recordingtwo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMemorandumBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView tvSave;

    protected ActivityMemorandumBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.tvSave = tvSave;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
