/*
 * Binds the square layout, whose root ConstraintLayout includes one container layout, and forwards
 * every binding step to that container. The constructor maps two slots, registers the container as
 * contained and calls invalidateAll. That call dirties both this binding and the container before
 * requesting one rebind. A change notice from the container sets bit 0 through onFieldChange, and
 * executeBindings clears all bits before executing the container.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPaywallBSubscriptionSquareBindingImpl extends ItemPaywallBSubscriptionSquareBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: slot 0 is the root, and slot 1 receives the container binding included inside
        // slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"item_paywall_b_subscription_square_container"},
            new int[] {1},
            new int[] {com.prilaren.R.layout.item_paywall_b_subscription_square_container});
        sViewsWithIds = null;
    }

    public ItemPaywallBSubscriptionSquareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPaywallBSubscriptionSquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included container, which onFieldChange knows as localFieldId 0;
        // slot 1 becomes paywallBSquareInclude and slot 0 becomes root.
        super(bindingComponent, root, 1
            , (com.prilaren.databinding.ItemPaywallBSubscriptionSquareContainerBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Must come before invalidateAll, which calls into the container.
        setContainedBinding(this.paywallBSquareInclude);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1 and is tied to no child, so this binding stays pending until
                // executeBindings sets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        paywallBSquareInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The container's pending state counts too, and it is read without holding this binding's
        // lock.
        if (paywallBSquareInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        paywallBSquareInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePaywallBSquareInclude((com.prilaren.databinding.ItemPaywallBSubscriptionSquareContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaywallBSquareInclude(com.prilaren.databinding.ItemPaywallBSubscriptionSquareContainerBinding PaywallBSquareInclude, int fieldId) {
        // Only fieldId 0 is handled: the flags gain 0x1 (for example, 0x2 becomes 0x3) and true is
        // returned; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Lets the container run its own pending bindings within this pass.
        executeBindingsOn(paywallBSquareInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores both arguments and returns true for any id.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paywallBSquareInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
