/*
 * Wires a ConstraintLayout root holding four included subscription-square layouts into one binding
 * that keeps its own dirty bits and drives its four child bindings. The constructor maps the
 * views, registers each child as contained, then calls invalidateAll. That call marks this binding
 * and every child dirty and asks for a single rebind. When the rebind runs, executeBindings clears
 * this binding's flags and then executes each child in turn. Change notices from a child arrive
 * through onFieldChange and set that child's bit in mDirtyFlags, which hasPendingBindings and
 * executeBindings read and reset under the object's lock.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPaywallB2022BindingImpl extends ItemPaywallB2022Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: slot 0 is the root, and slots 1 to 4 each receive the binding of one copy of
        // the same square layout, all included inside the view at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_paywall_b_subscription_square", "item_paywall_b_subscription_square", "item_paywall_b_subscription_square", "item_paywall_b_subscription_square"},
            new int[] {1, 2, 3, 4},
            new int[] {com.prilaren.R.layout.item_paywall_b_subscription_square,
                com.prilaren.R.layout.item_paywall_b_subscription_square,
                com.prilaren.R.layout.item_paywall_b_subscription_square,
                com.prilaren.R.layout.item_paywall_b_subscription_square});
        // No plain views are looked up by id here; everything besides the root comes from the
        // includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPaywallB2022BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-element array before the private constructor reads it: index 0
        // holds the root ConstraintLayout and indexes 1 to 4 hold the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPaywallB2022BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local fields that child change notices are routed by; the included
        // bindings are handed to the parent constructor in slot order 3, 4, 1, 2.
        super(bindingComponent, root, 4
            , (com.prilaren.databinding.ItemPaywallBSubscriptionSquareBinding) bindings[3]
            , (com.prilaren.databinding.ItemPaywallBSubscriptionSquareBinding) bindings[4]
            , (com.prilaren.databinding.ItemPaywallBSubscriptionSquareBinding) bindings[1]
            , (com.prilaren.databinding.ItemPaywallBSubscriptionSquareBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each child as contained ties it to this binding, so its rebinds run through
        // executeBindingsOn below.
        setContainedBinding(this.oneMonth);
        setContainedBinding(this.oneWeek);
        setContainedBinding(this.sixMonth);
        setContainedBinding(this.threeMonth);
        setRootTag(root);
        // Runs only after the fields are set, because invalidateAll dereferences all four
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits; 0x10 is bit 4, which no child owns,
                // so hasPendingBindings reports true even when no child changed.
                mDirtyFlags = 0x10L;
        }
        sixMonth.invalidateAll();
        threeMonth.invalidateAll();
        oneMonth.invalidateAll();
        oneWeek.invalidateAll();
        // Children are invalidated first, so the single rebind requested here finds them all
        // dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked outside the lock; a child with pending work makes this whole item
        // pending even when mDirtyFlags is 0.
        if (sixMonth.hasPendingBindings()) {
            return true;
        }
        if (threeMonth.hasPendingBindings()) {
            return true;
        }
        if (oneMonth.hasPendingBindings()) {
            return true;
        }
        if (oneWeek.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sixMonth.setLifecycleOwner(lifecycleOwner);
        threeMonth.setLifecycleOwner(lifecycleOwner);
        oneMonth.setLifecycleOwner(lifecycleOwner);
        oneWeek.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId from 0 to 3 goes to one child handler; any other id returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeSixMonth((com.prilaren.databinding.ItemPaywallBSubscriptionSquareBinding) object, fieldId);
            case 1 :
                return onChangeOneWeek((com.prilaren.databinding.ItemPaywallBSubscriptionSquareBinding) object, fieldId);
            case 2 :
                return onChangeThreeMonth((com.prilaren.databinding.ItemPaywallBSubscriptionSquareBinding) object, fieldId);
            case 3 :
                return onChangeOneMonth((com.prilaren.databinding.ItemPaywallBSubscriptionSquareBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSixMonth(com.prilaren.databinding.ItemPaywallBSubscriptionSquareBinding sixMonth, int fieldId) {
        // Only fieldId 0 marks the child dirty; for example, a notice with fieldId 0 turns flags
        // 0x0 into 0x1 and returns true, while any other fieldId leaves the flags unchanged and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOneWeek(com.prilaren.databinding.ItemPaywallBSubscriptionSquareBinding oneWeek, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThreeMonth(com.prilaren.databinding.ItemPaywallBSubscriptionSquareBinding threeMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOneMonth(com.prilaren.databinding.ItemPaywallBSubscriptionSquareBinding oneMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change notice that arrives during
            // the child passes sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // The order is sixMonth, threeMonth, oneMonth, oneWeek; each call lets that child execute
        // its own pending bindings.
        executeBindingsOn(sixMonth);
        executeBindingsOn(threeMonth);
        executeBindingsOn(oneMonth);
        executeBindingsOn(oneWeek);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored: variableId and variable are ignored and true is returned for every
        // call.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sixMonth
        flag 1 (0x2L): oneWeek
        flag 2 (0x4L): threeMonth
        flag 3 (0x8L): oneMonth
        flag 4 (0x10L): null
    flag mapping end*/
}
