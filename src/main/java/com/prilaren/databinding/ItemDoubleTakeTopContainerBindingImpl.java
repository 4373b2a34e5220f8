/*
 * Maps an inflated top-container view tree onto the six fields of
 * ItemDoubleTakeTopContainerBinding and tracks whether a rebind is pending. The layout has no
 * variables or expressions. For that reason the dirty-flag methods only set, test and clear
 * mDirtyFlags, and executing bindings updates no view.
 */
package com.prilaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilaren.R;

public class ItemDoubleTakeTopContainerBindingImpl extends ItemDoubleTakeTopContainerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.double_take_large_icon, 2);
        sViewsWithIds.put(R.id.double_take_title, 3);
        sViewsWithIds.put(R.id.double_take_desc, 4);
        sViewsWithIds.put(R.id.watch_ad, 5);
    }

    /**
     * Starts with every bit set, so a new binding reports pending work until executeBindings runs
     * once.
     */
    private long mDirtyFlags = -1L;

    public ItemDoubleTakeTopContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemDoubleTakeTopContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices trace the id map: bindings[4] becomes doubleTakeDesc and bindings[3] becomes
        // doubleTakeTitle. Both are AppCompatTextView, so a swapped index would still compile but
        // bind the wrong text.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5]
        );
        // Drops the tag that mapBindings read from the root before setRootTag puts this binding
        // there.
        this.doubleTakePanelTopContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, and requestRebind defers executeBindings to a later pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
