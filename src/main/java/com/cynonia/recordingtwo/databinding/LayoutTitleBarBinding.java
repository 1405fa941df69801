/*
 * Abstract binding for the shared title bar layout. It exposes the back and right ImageViews, the
 * Toolbar and the two MediumBoldTextView titles. The constructor sets these as final fields once.
 * It also declares three bindable variables, the title text, the right-side text and a click
 * listener, whose setters a subclass must implement.
 */
package com.cynonia.recordingtwo.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.viterbi.common.widget.view.MediumBoldTextView;

public abstract class LayoutTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTitleBack;
    @NonNull
    public final ImageView ivTitleRight;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MediumBoldTextView tvTitle;
    @NonNull
    public final MediumBoldTextView tvTitleRight;

    /**
     * The three bindable fields are protected so the subclass's setters can write them; callers
     * change them only through the abstract setters.
     */
    @Bindable
    protected String mTitleStr;
    @Bindable
    protected View.OnClickListener mOnClickListener;
    @Bindable
    protected String mTitleRight;

    protected LayoutTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTitleBack, ImageView ivTitleRight, Toolbar toolbar, MediumBoldTextView tvTitle, MediumBoldTextView tvTitleRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitleBack = ivTitleBack;
        this.ivTitleRight = ivTitleRight;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvTitleRight = tvTitleRight;
    }

    public abstract void setTitleStr(@Nullable String titleStr);

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setTitleRight(@Nullable String titleRight);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
