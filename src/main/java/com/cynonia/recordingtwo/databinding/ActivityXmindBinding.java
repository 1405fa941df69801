/*
 * Holds final references to the xmind screen's topic and child text fields, the tree container and
 * the add button, filled once by the protected constructor. No variables are declared, so every
 * field stays fixed after construction and the views are reached directly through it.
 */
package com.cynonia.recordingtwo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityXmindBinding extends ViewDataBinding {
    @NonNull
    public final EditText etChild;
    @NonNull
    public final EditText etTopic;
    @NonNull
    public final LinearLayout llTree;
    @NonNull
    public final TextView tvAdd;

    /**
     * Parameter order is etChild, etTopic, llTree, tvAdd, and the implementing class must follow
     * it when casting its slots.
     */
    protected ActivityXmindBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etChild, EditText etTopic, LinearLayout llTree, TextView tvAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etChild = etChild;
        this.etTopic = etTopic;
        this.llTree = llTree;
        this.tvAdd = tvAdd;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
