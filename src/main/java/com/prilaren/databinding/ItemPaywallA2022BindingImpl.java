/*
 * Binds the item_paywall_a_2022 layout, which is a root ConstraintLayout holding four included
 * subscription squares. Those squares are its only binding targets. The constructor maps five
 * slots, assigns the includes to the public fields, registers them as contained bindings and
 * invalidates everything. The layout binds no variables of its own, so the dirty flags only track
 * the whole view plus one bit per include, and executeBindings clears them and forwards to each
 * square. Flag access synchronizes on the instance.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prilaren.R;

public class ItemPaywallA2022BindingImpl extends ItemPaywallA2022Binding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: slot 0 is the root and slots 1–4 are the four includes.
        sIncludes = new IncludedLayouts(5);
        // All four squares are included directly under the root (slot 0) and use the same layout.
        // Only their slot numbers 1–4 tell them apart.
        sIncludes.setIncludes(0, 
            new String[] {"item_paywall_a_subscription_square", "item_paywall_a_subscription_square", "item_paywall_a_subscription_square", "item_paywall_a_subscription_square"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.item_paywall_a_subscription_square,
                R.layout.item_paywall_a_subscription_square,
                R.layout.item_paywall_a_subscription_square,
                R.layout.item_paywall_a_subscription_square});
        // No view beyond the includes is found by id, so mapBindings gets no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPaywallA2022BindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 5 must match the IncludedLayouts size above, or the slot indices cast below would
        // not line up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPaywallA2022BindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The superclass order is oneMonth, oneWeek, sixMonth, threeMonth, which maps to slots 3,
        // 2, 1 and 4. So in layout order the squares are sixMonth (1), oneWeek (2), oneMonth (3)
        // and threeMonth (4). The 4 is the count of observed include fields.
        super(bindingComponent, root, 4
            , (com.prilaren.databinding.ItemPaywallASubscriptionSquareBinding) bindings[3]
            , (com.prilaren.databinding.ItemPaywallASubscriptionSquareBinding) bindings[2]
            , (com.prilaren.databinding.ItemPaywallASubscriptionSquareBinding) bindings[1]
            , (com.prilaren.databinding.ItemPaywallASubscriptionSquareBinding) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each square is registered, so its pending work is tied to this binding's rebind.
        setContainedBinding(this.oneMonth);
        setContainedBinding(this.oneWeek);
        setContainedBinding(this.sixMonth);
        setContainedBinding(this.threeMonth);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10L is flag 4, the whole-view flag. Assignment drops any per-include bits,
                // since a full rebind covers them.
                mDirtyFlags = 0x10L;
        }
        // The squares are invalidated in the order sixMonth, oneWeek, oneMonth, threeMonth. The
        // same order is used in hasPendingBindings, setLifecycleOwner and executeBindings.
        sixMonth.invalidateAll();
        oneWeek.invalidateAll();
        oneMonth.invalidateAll();
        threeMonth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as this binding or any square has pending work. It reports false
        // only when all five are idle.
        if (sixMonth.hasPendingBindings()) {
            return true;
        }
        if (oneWeek.hasPendingBindings()) {
            return true;
        }
        if (oneMonth.hasPendingBindings()) {
            return true;
        }
        if (threeMonth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so any id returns true and the value is not stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base binding and all four squares receive the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        sixMonth.setLifecycleOwner(lifecycleOwner);
        oneWeek.setLifecycleOwner(lifecycleOwner);
        oneMonth.setLifecycleOwner(lifecycleOwner);
        threeMonth.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field ids follow a different order from the invalidation sequence: 0 sixMonth, 1
        // oneWeek, 2 threeMonth, 3 oneMonth. Each handler sets bit 1<<id, for example threeMonth
        // (id 2) sets 0x4L.
        switch (localFieldId) {
            case 0 :
                return onChangeSixMonth((com.prilaren.databinding.ItemPaywallASubscriptionSquareBinding) object, fieldId);
            case 1 :
                return onChangeOneWeek((com.prilaren.databinding.ItemPaywallASubscriptionSquareBinding) object, fieldId);
            case 2 :
                return onChangeThreeMonth((com.prilaren.databinding.ItemPaywallASubscriptionSquareBinding) object, fieldId);
            case 3 :
                return onChangeOneMonth((com.prilaren.databinding.ItemPaywallASubscriptionSquareBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the square dirty. Any other field id returns false and requests no
     * rebind.
     */
    private boolean onChangeSixMonth(com.prilaren.databinding.ItemPaywallASubscriptionSquareBinding SixMonth, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOneWeek(com.prilaren.databinding.ItemPaywallASubscriptionSquareBinding OneWeek, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThreeMonth(com.prilaren.databinding.ItemPaywallASubscriptionSquareBinding ThreeMonth, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOneMonth(com.prilaren.databinding.ItemPaywallASubscriptionSquareBinding OneMonth, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All bits are cleared at once, and then each square runs its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(sixMonth);
        executeBindingsOn(oneWeek);
        executeBindingsOn(oneMonth);
        executeBindingsOn(threeMonth);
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
