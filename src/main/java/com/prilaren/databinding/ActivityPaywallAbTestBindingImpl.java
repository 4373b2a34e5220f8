/*
 * Implements the paywall binding for a layout with no bound variables or expressions. The
 * constructor maps the root's view tree into a seven-slot array, using the slot numbers registered
 * in the static table. It casts each slot into the base class fields and then marks itself dirty.
 * executeBindings only clears the dirty flag because there is nothing to update.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ActivityPaywallAbTestBindingImpl extends ActivityPaywallAbTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. The root ConstraintLayout takes
        // slot 0, so numbering starts at 1, and six ids plus the root give the array size of 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.paywall_scroll, 1);
        sViewsWithIds.put(R.id.container_view, 2);
        sViewsWithIds.put(R.id.mutualup_logo, 3);
        sViewsWithIds.put(R.id.close_paywall, 4);
        sViewsWithIds.put(R.id.compose_paywall, 5);
        sViewsWithIds.put(R.id.pendingRequest, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPaywallAbTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPaywallAbTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single dirty bit and requesting a rebind schedules executeBindings,
                // which here only resets the flag to zero.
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
            // No variables are declared, so every variable id is reported as set and the value is
            // ignored.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
