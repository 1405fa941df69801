/*
 * Base binding for the calculator screen. It holds the key container llKeys and the display view
 * tvDisplay as final, non-null handles that the subclass constructor assigns once in argument
 * order. It binds no variables and tracks no observable fields.
 */
package com.cynonia.recordingtwo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCalculatorBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llKeys;
    @NonNull
    public final TextView tvDisplay;

    protected ActivityCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llKeys, TextView tvDisplay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llKeys = llKeys;
        this.tvDisplay = tvDisplay;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
