/*
 * Creates the voice-translate binding. mapBindings fills an eleven-slot array from the root, the
 * ten id'd views are cast and passed to the base class, the root LinearLayout is kept privately,
 * and invalidateAll asks for the first pass. The layout has no variables, so that pass only clears
 * the dirty flag and setVariable rejects every id.
 */
package com.cynonia.recordingtwo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.cynonia.recordingtwo.R;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * Binds activity_voice_translate: the views with ids, no expressions.
 */
public class ActivityVoiceTranslateBindingImpl extends ActivityVoiceTranslateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.spinner_one, 2);
        sViewsWithIds.put(R.id.iv_switch, 3);
        sViewsWithIds.put(R.id.spinner_two, 4);
        sViewsWithIds.put(R.id.tv_from, 5);
        sViewsWithIds.put(R.id.iv_copy_one, 6);
        sViewsWithIds.put(R.id.tv_to, 7);
        sViewsWithIds.put(R.id.iv_copy_two, 8);
        sViewsWithIds.put(R.id.animation_view, 9);
        // Slots follow this list, from iv_back at 1 through iv_button at 10. Slot 0 is the root,
        // which is why mapBindings gets a count of 11.
        sViewsWithIds.put(R.id.iv_button, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityVoiceTranslateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVoiceTranslateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base fields, not the slots: animationView comes from slot 9,
        // ivButton from slot 10, and the spinners from slots 2 and 4. A view whose layout type
        // differs from its cast throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[10]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            , (PowerSpinnerView) bindings[2]
            , (PowerSpinnerView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is called last so the requested pass sees every field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; hasPendingBindings stays true from here until
                // executeBindings resets it.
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
        // No variable ids exist, so this is always false.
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
