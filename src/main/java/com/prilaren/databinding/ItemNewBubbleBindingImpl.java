/*
 * Binds nothing to item_new_bubble. It only hands the root to ItemNewBubbleBinding as newBubble
 * and keeps a dirty flag that construction sets and each binding pass clears.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemNewBubbleBindingImpl extends ItemNewBubbleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view other than the root needs a slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemNewBubbleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, index 0, which becomes newBubble.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemNewBubbleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            );
        // newBubble is the root here, so its tag is cleared before setRootTag stores this binding
        // on root.
        this.newBubble.setTag(null);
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
        switch (variableId) {
        }
        // Every id returns true; no variable is held.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing is the whole pass, since there is nothing to write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
