/*
 * Builds the fra_main_one binding and keeps the shared listener on ivStart, tvCamera, conYc, conWz
 * and imageView8. mapBindings fills fourteen slots: eight views by id, the five clickable views by
 * layout tag, and the root. The listener setter and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits and, if either is set, hands the
 * listener to all five views.
 */
package com.cynonia.recordingtwo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cynonia.recordingtwo.R;
import com.v.audio.view.ObservableScrollView;
import com.v.audio.view.ProgressView_audio;
import com.v.audio.view.WaveSurfaceView;
import com.v.audio.view.WaveformView;

/**
 * Binds fra_main_one: one click listener shared by the clickable views.
 */
public class FraMainOneBindingImpl extends FraMainOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 1 to 7 and 13. Slots 8 to 12 hold the tagged clickable views,
        // so container sits after them at 13.
        sViewsWithIds.put(R.id.tv_record_time, 1);
        sViewsWithIds.put(R.id.time_coder, 2);
        sViewsWithIds.put(R.id.wavesfv, 3);
        sViewsWithIds.put(R.id.waveview, 4);
        sViewsWithIds.put(R.id.hlv_scroll, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.audio_progress, 7);
        sViewsWithIds.put(R.id.container, 13);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FraMainOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, 0 to 13, with 0 the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FraMainOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the super constructor's parameter order, so conWz reads slot 11 and conYc
        // reads slot 10; changing an index binds a different view into that field.
        super(bindingComponent, root, 0
            , (ProgressView_audio) bindings[7]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[10]
            , (FrameLayout) bindings[13]
            , (ObservableScrollView) bindings[5]
            , (ImageView) bindings[12]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (WaveSurfaceView) bindings[3]
            , (WaveformView) bindings[4]
            );
        // Each tagged view has its tag cleared once it is held in its field.
        this.ivStart.setTag(null);
        this.tvCamera.setTag(null);
        this.conYc.setTag(null);
        this.conWz.setTag(null);
        this.imageView8.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the listener pass even when the listener never changed. The first
                // pass after construction takes this path with a null listener unless one was set
                // before that pass runs.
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
            // Setting bit 0x1 under the lock keeps it from being lost while executeBindings is
            // clearing the flags at the same moment on another thread.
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
        // Flags of 0x1 or 0x2 both give a nonzero result with 0x3, so the listener is applied; a
        // snapshot of 0 skips the whole block.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivStart.setOnClickListener(onClickListener);
            this.tvCamera.setOnClickListener(onClickListener);
            this.conYc.setOnClickListener(onClickListener);
            this.conWz.setOnClickListener(onClickListener);
            this.imageView8.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
