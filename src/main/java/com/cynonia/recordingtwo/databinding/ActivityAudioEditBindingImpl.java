/*
 * Connects the views of activity_audio_edit to ActivityAudioEditBinding and applies the click
 * listener to tvPlay and tvSave. The constructor collects the views into a slot array, hands them
 * to the base class, tags the root and marks everything dirty. setOnClickListener sets bit 0x1 and
 * asks for a rebind. executeBindings later takes and clears the dirty bits under the lock, and
 * applies the listener again whenever either bit is set.
 */
package com.cynonia.recordingtwo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cynonia.recordingtwo.R;
import com.v.audio.view.WaveformView;

/**
 * Binds activity_audio_edit: one click listener shared by the clickable views.
 */
public class ActivityAudioEditBindingImpl extends ActivityAudioEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.waveview, 2);
        sViewsWithIds.put(R.id.tv_start_time, 3);
        sViewsWithIds.put(R.id.sb_start, 4);
        sViewsWithIds.put(R.id.tv_end_time, 5);
        sViewsWithIds.put(R.id.sb_end, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAudioEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers the root at slot 0, the six id slots 1 to 6, and tvPlay and tvSave at
        // slots 7 and 8, which are found by their binding tags rather than by ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAudioEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SeekBar) bindings[6]
            , (SeekBar) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (WaveformView) bindings[2]
            );
        // Clears the binding tags that located these two views once they have been read.
        this.tvPlay.setTag(null);
        this.tvSave.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. Assigning instead of OR-ing replaces any other bit,
                // but the 0x3 mask in executeBindings covers both bits anyway.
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
            // OR keeps any pending full rebind; the lock matches executeBindings, which reads and
            // clears the flags in one step.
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
        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is 2, so both views get the
        // listener even while it is still null; after setOnClickListener alone the flags are 0x1.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvPlay.setOnClickListener(onClickListener);
            this.tvSave.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
