/*
 * Base binding for the goods details screen. It holds the image view ivImage and the container
 * llGoods as final, non-null handles that the subclass constructor passes in that order. No
 * variables are bound.
 */
package com.cynonia.recordingtwo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDetailsGoodsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final LinearLayout llGoods;

    protected ActivityDetailsGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, LinearLayout llGoods) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.llGoods = llGoods;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
