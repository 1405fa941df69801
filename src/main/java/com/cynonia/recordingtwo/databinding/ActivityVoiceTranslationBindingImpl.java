/*
 * Turns the inflated voice translation layout into typed fields and keeps the shared listener on
 * the switch row, the play, copy and start texts and the included title bar. The public
 * constructor has mapBindings fill a ten-slot array, which the private constructor casts into
 * fields before scheduling the first pass. Setters and invalidation only set bits in mDirtyFlags
 * and request a rebind. executeBindings later reads and clears those bits, applies the listener
 * and then runs the title bar's own pass.
 */
package com.cynonia.recordingtwo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cynonia.recordingtwo.R;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * Binds activity_voice_translation: one click listener shared by the clickable views.
 */
public class ActivityVoiceTranslationBindingImpl extends ActivityVoiceTranslationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 9 of the ten-slot array is kept for the title bar included at the root; it is
        // inflated from layout_title_bar and later cast to includeTra.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {9}, new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 1, 3, 4 and 5; the clickable views fill the remaining slots
        // through their layout tags.
        sViewsWithIds.put(R.id.spinner_one, 1);
        sViewsWithIds.put(R.id.spinner_two, 3);
        sViewsWithIds.put(R.id.tv_play_text, 4);
        sViewsWithIds.put(R.id.tv_to, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityVoiceTranslationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVoiceTranslationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LayoutTitleBarBinding) bindings[9]
            , (LinearLayout) bindings[2]
            , (PowerSpinnerView) bindings[1]
            , (PowerSpinnerView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            );
        // The layout tags that located these views are cleared once the views are held in fields.
        this.llSwitch.setTag(null);
        this.tvPlay.setTag(null);
        this.tvCopy.setTag(null);
        this.tvStart.setTag(null);
        setContainedBinding(this.includeTra);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and overwrites the all-ones start value, so the
                // first pass sees exactly 0x2.
                mDirtyFlags = 0x2L;
        }
        // The title bar keeps its own flags, so it must be invalidated as well or it would not
        // rebind.
        includeTra.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTra.hasPendingBindings()) {
            return true;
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTra.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock. A setter that runs after this point sets
            // its bit again and gets another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // After setOnClickListener the snapshot is 0x1, and after invalidateAll it is 0x2. Either
        // value passes the 0x3 mask and the listener goes to all five targets, while 0 skips them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llSwitch.setOnClickListener(onClickListener);
            this.tvPlay.setOnClickListener(onClickListener);
            this.tvCopy.setOnClickListener(onClickListener);
            this.tvStart.setOnClickListener(onClickListener);
            this.includeTra.setOnClickListener(onClickListener);
        }
        executeBindingsOn(includeTra);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
