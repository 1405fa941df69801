/*
 * Abstract binding for fra_picture_recognition. It exposes the ImageView ivDetails, which the
 * constructor sets once from the view the Impl subclass finds by id, and it has no bindable
 * variables.
 */
package com.cynonia.recordingtwo.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FraPictureRecognitionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDetails;

    protected FraPictureRecognitionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDetails = ivDetails;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
