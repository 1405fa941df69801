/*
 * Base binding for the audio list screen. It exposes the RecyclerView as a final, non-null handle
 * that the subclass constructor sets once, and it binds no variables.
 */
package com.cynonia.recordingtwo.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAudioListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;

    protected ActivityAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
