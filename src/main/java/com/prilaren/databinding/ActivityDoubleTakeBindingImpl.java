/*
 * Binds the double-take screen's layout to typed view references: a static table assigns six view
 * ids to slots 1 to 6 of a seven-slot array, slot 0 holding the root RelativeLayout, and the
 * private constructor hands each slot to the superclass. The binding has no variables or observed
 * fields, so a rebind only clears the dirty flags.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilaren.R;

public class ActivityDoubleTakeBindingImpl extends ActivityDoubleTakeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_heading, 1);
        sViewsWithIds.put(R.id.img_double_take, 2);
        sViewsWithIds.put(R.id.txt_small, 3);
        sViewsWithIds.put(R.id.txt_large, 4);
        sViewsWithIds.put(R.id.img_exit, 5);
        sViewsWithIds.put(R.id.btn_got_it, 6);
    }
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor body
     * runs; invalidateAll then narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityDoubleTakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills a 7-slot array by the indices
        // in sViewsWithIds; sIncludes is null because this layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDoubleTakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; each cast must match the view class in
        // the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // mapBindings has already placed this view in slot 0, so its tag is cleared and left free
        // for other use.
        this.mainDoubletakeScreen.setTag(null);
        // Tags root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
