/*
 * Builds the picture-recognition binding from the root view. mapBindings returns a five-slot
 * array, the four id'd views are cast and passed to the base class, the root LinearLayout is kept
 * privately, and an initial pass is requested. With no variables, the dirty flag is the only
 * state: invalidateAll sets it and executeBindings clears it.
 */
package com.cynonia.recordingtwo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.cynonia.recordingtwo.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds activity_picture_recognition: the views with ids, no expressions.
 */
public class ActivityPictureRecognitionBindingImpl extends ActivityPictureRecognitionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
        // Slots follow these entries: iv_back is 1, tab_layout 2, viewpager 3 and con_start 4.
        // Slot 0 is the root, which gives the count of 5.
        sViewsWithIds.put(R.id.con_start, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPictureRecognitionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPictureRecognitionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // conStart comes first in the base constructor but from slot 4, the highest slot. If a
        // cast does not match the layout's view type, construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[1]
            , (TabLayout) bindings[2]
            , (ViewPager2) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass is requested only after all fields and the root tag are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variable id is recognized, so this always returns false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
