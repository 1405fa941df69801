/*
 * Base binding for the word details screen: a title image plus content, copy and share text views.
 * Each is final and non-null and is set once by the subclass constructor in the order ivTitle,
 * tvContent, tvCopy, tvShare. No click listener or other variable is bound, so this binding sets
 * no listener on tvCopy or tvShare.
 */
package com.cynonia.recordingtwo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDetailsWordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvShare;

    protected ActivityDetailsWordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTitle, TextView tvContent, TextView tvCopy, TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitle = ivTitle;
        this.tvContent = tvContent;
        this.tvCopy = tvCopy;
        this.tvShare = tvShare;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
