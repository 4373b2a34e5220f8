/*
 * Concrete binding for the purchase-complete layout. It fills a six-slot array, with the root at
 * slot 0 and five views found by id at slots 1–5, and hands them to the parent's constructor. It
 * has no variables and no observed fields, so one dirty bit tracks only whether the first pass has
 * run, and executeBindings just clears it.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilaren.R;

public class ActivityPurchaseCompleteBindingImpl extends ActivityPurchaseCompleteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so null is passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets the slot that the constructor casts. For example, title_label goes to slot
        // 2, and bindings[2] is passed as the last argument, titleLabel.
        sViewsWithIds.put(R.id.bottom_container, 1);
        sViewsWithIds.put(R.id.title_label, 2);
        sViewsWithIds.put(R.id.desc_label, 3);
        sViewsWithIds.put(R.id.go_to_my_account_button, 4);
        sViewsWithIds.put(R.id.photo, 5);
    }

    public ActivityPurchaseCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical order, not slot order. That is why slot 3
        // (desc_label) comes second and slot 0, the root, comes fifth.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the root's binding tag so the app's later getTag calls see no leftover marker.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the only flag, 0x1, and asks for a pass; hasPendingBindings stays true until that pass
     * runs.
     */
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
        // The switch has no cases, so every field change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, because the layout has no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
