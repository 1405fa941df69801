/*
 * Links the activity_icon views to one click-listener variable. The constructor gathers the views
 * through mapBindings, passes them up to the base class and marks a full rebind as due.
 * setOnClickListener, or setVariable with id 1, stores the listener and sets a dirty bit. The
 * rebind this requests runs executeBindings, which reads and clears the bits under the instance
 * lock and then installs the stored listener on six views.
 */
package com.cynonia.recordingtwo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cynonia.recordingtwo.R;

/**
 * Binds activity_icon: one click listener shared by the clickable views.
 */
public class ActivityIconBindingImpl extends ActivityIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the edit box is looked up by id, and it lands in slot 6; slots 1 to 5 and 7 have no
        // entry here.
        sViewsWithIds.put(R.id.et_input, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[6]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[7]
            );
        // These six views, with their tags cleared, are exactly the ones that get the listener in
        // executeBindings.
        this.imageView8.setTag(null);
        this.ll01.setTag(null);
        this.ll02.setTag(null);
        this.ll03.setTag(null);
        this.ll04.setTag(null);
        this.tvStart.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them, so any pending 0x1 is
                // dropped. That does no harm, because 0x2 alone also makes executeBindings reapply
                // the listener.
                mDirtyFlags = 0x2L;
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
        // Id 1 is onClickListener (BR.onClickListener); any other id is not a variable here.
        if (1 == variableId) {
            // The cast throws ClassCastException if id 1 carries something other than a
            // View.OnClickListener.
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // ORing keeps a 0x2 that invalidateAll left pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // Example: after construction the flags are 0x2, and setting a listener makes them 0x3.
        // This pass sees 0x3 & 0x3 != 0, sets the listener on all six views and leaves the flags
        // at 0, so a second pass straight after changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView8.setOnClickListener(onClickListener);
            this.ll01.setOnClickListener(onClickListener);
            this.ll02.setOnClickListener(onClickListener);
            this.ll03.setOnClickListener(onClickListener);
            this.ll04.setOnClickListener(onClickListener);
            this.tvStart.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
