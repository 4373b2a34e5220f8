/*
 * Maps an inflated bottom-container view tree onto the four fields of
 * ItemDoubleTakeBottomContainerBinding and records whether a rebind is pending. The layout
 * declares no variables or expressions. For that reason invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags, and a rebind never changes any view.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilaren.R;

public class ItemDoubleTakeBottomContainerBindingImpl extends ItemDoubleTakeBottomContainerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the array that mapBindings fills. The root takes slot 0, so the
     * icon, the description and the button take slots 1 to 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.double_take_small_icon, 1);
        sViewsWithIds.put(R.id.unlimited_double_take_desc, 2);
        sViewsWithIds.put(R.id.upgrade_now, 3);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemDoubleTakeBottomContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the slot array: one root plus three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemDoubleTakeBottomContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]
        );
        // Clears the tag that mapBindings read from the root, before setRootTag stores this
        // binding on the same view.
        this.doubleTakePanelBottomContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding dirty. requestRebind then schedules
            // executeBindings instead of running it now.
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

    /**
     * The layout has no variables, so the id and value are ignored and every call reports success.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
