/*
 * Collects the views of an inflated layout into the base binding's fields and keeps a dirty flag,
 * but binds no data. The public constructor has mapBindings fill a six-slot array from the view
 * tree. The private one casts each slot and passes them on, then invalidateAll requests a rebind
 * whose only work is clearing the flag.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;
import com.prilaren.ui.view.RoundedCornerLayout;

public class ItemExperienceReviewPurchaseHeaderBindingImpl extends ItemExperienceReviewPurchaseHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots must match the casts in the private constructor: 1 is the first text view
        // argument, 2 the RoundedCornerLayout, 3 the ImageView, and 4 and 5 the other text views.
        // Slot 0 is absent here and holds the ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkout_label, 1);
        sViewsWithIds.put(R.id.experience_preview_img_container, 2);
        sViewsWithIds.put(R.id.experience_preview, 3);
        sViewsWithIds.put(R.id.experience_title, 4);
        sViewsWithIds.put(R.id.experience_desc, 5);
    }

    public ItemExperienceReviewPurchaseHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array length: the five ids above plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemExperienceReviewPurchaseHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (ImageView) bindings[3]
            , (RoundedCornerLayout) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now.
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
        // The switch has no cases, so any id returns true and the value is dropped.
        switch (variableId) {
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing reaches the views; clearing the flag is what turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given a field count of 0, so nothing is observed here.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
