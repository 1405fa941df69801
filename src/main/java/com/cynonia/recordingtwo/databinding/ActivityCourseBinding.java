/*
 * Base binding for the course screen. It exposes no views, variables or observable fields, only
 * the root that ViewDataBinding holds.
 */
package com.cynonia.recordingtwo.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCourseBinding extends ViewDataBinding {

    protected ActivityCourseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
