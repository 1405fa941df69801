/*
 * Binds three values of the title-bar layout to its views: a title string to the centre text, a
 * right-side string to the right text, and one click listener shared by the back icon, the right
 * icon and the right text. Each setter stores its value, sets its own bit in mDirtyFlags under the
 * object lock and asks for a rebind. executeBindings later takes and clears the bits in one locked
 * step and updates only the views whose bits are set. invalidateAll sets a fourth bit that every
 * view mask includes, so the first pass after construction writes all views.
 */
package com.cynonia.recordingtwo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.viterbi.common.widget.view.MediumBoldTextView;
import com.cynonia.recordingtwo.R;

public class LayoutTitleBarBindingImpl extends LayoutTitleBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is found by its id, at index 5 of the six-slot bindings array; the
        // other five views fill indices 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (Toolbar) bindings[5]
            , (MediumBoldTextView) bindings[2]
            , (MediumBoldTextView) bindings[3]
            );
        this.ivTitleBack.setTag(null);
        this.ivTitleRight.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleRight.setTag(null);
        setRootTag(root);
        // Forces a full first bind: invalidateAll replaces the all-ones initial flags with 0x8,
        // which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending single bits, since 0x8 alone
                // already selects every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones each setter passes to notifyPropertyChanged (3 title, 1
        // listener, 2 right text); any other id returns false.
        if (3 == variableId) {
            setTitleStr((String) variable);
        }
        else if (1 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setTitleRight((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleStr(@Nullable String TitleStr) {
        this.mTitleStr = TitleStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTitleRight(@Nullable String TitleRight) {
        this.mTitleRight = TitleRight;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset together under the lock, so a setter that runs during this
        // pass sets a fresh bit and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleStr = mTitleStr;
        View.OnClickListener onClickListener = mOnClickListener;
        String titleRight = mTitleRight;

        // Each mask pairs one setter bit with the 0x8 invalidate bit. For example, after only
        // setTitleRight the flags are 0x4: 0x4&0x9 and 0x4&0xa are 0, and only 0x4&0xc is
        // non-zero, so just the right text is updated.
        long type4HandVal = dirtyFlags & 0x9L;
        long type4TvTitle = dirtyFlags & 0xaL;
        long type5TvTitle = dirtyFlags & 0xcL;
        if (type4TvTitle != 0) {
            // The same listener, possibly null, goes to all three clickable views, so the receiver
            // tells them apart by view id.
            this.ivTitleBack.setOnClickListener(onClickListener);
            this.ivTitleRight.setOnClickListener(onClickListener);
            this.tvTitleRight.setOnClickListener(onClickListener);
        }
        if (type4HandVal != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, titleStr);
        }
        if (type5TvTitle != 0) {
            TextViewBindingAdapter.setText(this.tvTitleRight, titleRight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleStr
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): titleRight
        flag 3 (0x8L): null
    flag mapping end*/
}
