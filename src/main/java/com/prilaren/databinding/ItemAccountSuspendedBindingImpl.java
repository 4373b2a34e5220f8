/*
 * Concrete binding for item_account_suspended that wires six include bindings under one
 * ConstraintLayout and keeps them in step with itself. The static tables tell mapBindings which
 * child slots hold includes, and the constructor casts those slots into the parent's fields,
 * registers each include, tags the root and marks everything dirty. A 64-bit mDirtyFlags word
 * records pending work: bits 0 to 5 are set when the matching include reports a change through
 * onFieldChange, and bit 6 by invalidateAll. executeBindings clears the word and then runs each
 * include's bindings; hasPendingBindings, setLifecycleOwner and invalidateAll fan out to all six
 * includes.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ItemAccountSuspendedBindingImpl extends ItemAccountSuspendedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 0 is the root that contains the includes, and 1 to 6 are the included
        // layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The three arrays are parallel: the nth name goes to slot n+1 and is inflated from the
        // nth layout id, so item_suspended_frozen_bottom_content lands in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"item_suspended_frozen_top_content", "item_suspended_take_action_top_content", "item_suspended_pending_review_top_content", "item_suspended_frozen_bottom_content", "item_suspended_take_action_bottom_content", "item_suspended_pending_review_bottom_content"},
            new int[] {1, 2, 3, 4, 5, 6},
            new int[]{R.layout.item_suspended_frozen_top_content, R.layout.item_suspended_take_action_top_content, R.layout.item_suspended_pending_review_top_content, R.layout.item_suspended_frozen_bottom_content, R.layout.item_suspended_take_action_bottom_content, R.layout.item_suspended_pending_review_bottom_content});
        // No plain view outside the includes is looked up by id, so there is no id table.
        sViewsWithIds = null;
    }

    public ItemAccountSuspendedBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAccountSuspendedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, one per include. Each cast reads the slot
        // that sIncludes assigned, so the arrays above and these indices must change together.
        super(bindingComponent, root, 6
            , (com.prilaren.databinding.ItemSuspendedFrozenBottomContentBinding) bindings[4]
            , (com.prilaren.databinding.ItemSuspendedFrozenTopContentBinding) bindings[1]
            , (com.prilaren.databinding.ItemSuspendedPendingReviewBottomContentBinding) bindings[6]
            , (com.prilaren.databinding.ItemSuspendedPendingReviewTopContentBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.prilaren.databinding.ItemSuspendedTakeActionBottomContentBinding) bindings[5]
            , (com.prilaren.databinding.ItemSuspendedTakeActionTopContentBinding) bindings[2]
            );
        setContainedBinding(this.frozenBottomContentInclude);
        setContainedBinding(this.frozenTopContentInclude);
        setContainedBinding(this.pendingReviewBottomContentInclude);
        setContainedBinding(this.pendingReviewTopContentInclude);
        // Clears the root view's tag before setRootTag attaches this binding to that view.
        this.root.setTag(null);
        setContainedBinding(this.takeActionBottomContentInclude);
        setContainedBinding(this.takeActionTopContentInclude);
        setRootTag(root);
        // mDirtyFlags holds all ones from its initializer here; invalidateAll replaces that with
        // 0x40 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        frozenTopContentInclude.invalidateAll();
        takeActionTopContentInclude.invalidateAll();
        pendingReviewTopContentInclude.invalidateAll();
        frozenBottomContentInclude.invalidateAll();
        takeActionBottomContentInclude.invalidateAll();
        pendingReviewBottomContentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frozenTopContentInclude.hasPendingBindings()) {
            return true;
        }
        if (takeActionTopContentInclude.hasPendingBindings()) {
            return true;
        }
        if (pendingReviewTopContentInclude.hasPendingBindings()) {
            return true;
        }
        if (frozenBottomContentInclude.hasPendingBindings()) {
            return true;
        }
        if (takeActionBottomContentInclude.hasPendingBindings()) {
            return true;
        }
        if (pendingReviewBottomContentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frozenTopContentInclude.setLifecycleOwner(lifecycleOwner);
        takeActionTopContentInclude.setLifecycleOwner(lifecycleOwner);
        pendingReviewTopContentInclude.setLifecycleOwner(lifecycleOwner);
        frozenBottomContentInclude.setLifecycleOwner(lifecycleOwner);
        takeActionBottomContentInclude.setLifecycleOwner(lifecycleOwner);
        pendingReviewBottomContentInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePendingReviewBottomContentInclude((com.prilaren.databinding.ItemSuspendedPendingReviewBottomContentBinding) object, fieldId);
            case 1 :
                return onChangeTakeActionBottomContentInclude((com.prilaren.databinding.ItemSuspendedTakeActionBottomContentBinding) object, fieldId);
            case 2 :
                return onChangeFrozenTopContentInclude((com.prilaren.databinding.ItemSuspendedFrozenTopContentBinding) object, fieldId);
            case 3 :
                return onChangeFrozenBottomContentInclude((com.prilaren.databinding.ItemSuspendedFrozenBottomContentBinding) object, fieldId);
            case 4 :
                return onChangeTakeActionTopContentInclude((com.prilaren.databinding.ItemSuspendedTakeActionTopContentBinding) object, fieldId);
            case 5 :
                return onChangePendingReviewTopContentInclude((com.prilaren.databinding.ItemSuspendedPendingReviewTopContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePendingReviewBottomContentInclude(com.prilaren.databinding.ItemSuspendedPendingReviewBottomContentBinding PendingReviewBottomContentInclude, int fieldId) {
        // Only fieldId 0 counts as a change: with flags at 0 this leaves 0x1 and returns true;
        // other field ids return false and set nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTakeActionBottomContentInclude(com.prilaren.databinding.ItemSuspendedTakeActionBottomContentBinding TakeActionBottomContentInclude, int fieldId) {
        // Sets flag 1; for example, flags at 0x40 become 0x42.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrozenTopContentInclude(com.prilaren.databinding.ItemSuspendedFrozenTopContentBinding FrozenTopContentInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrozenBottomContentInclude(com.prilaren.databinding.ItemSuspendedFrozenBottomContentBinding FrozenBottomContentInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTakeActionTopContentInclude(com.prilaren.databinding.ItemSuspendedTakeActionTopContentBinding TakeActionTopContentInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePendingReviewTopContentInclude(com.prilaren.databinding.ItemSuspendedPendingReviewTopContentBinding PendingReviewTopContentInclude, int fieldId) {
        // Sets flag 5; after all six includes have reported, the low bits read 0x3F.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before any include runs, so a change that arrives
        // meanwhile sets its bit again rather than being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Includes execute top row first, then bottom, matching the order of sIncludes.
        executeBindingsOn(frozenTopContentInclude);
        executeBindingsOn(takeActionTopContentInclude);
        executeBindingsOn(pendingReviewTopContentInclude);
        executeBindingsOn(frozenBottomContentInclude);
        executeBindingsOn(takeActionBottomContentInclude);
        executeBindingsOn(pendingReviewBottomContentInclude);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Starts with every bit set, so the object reads as dirty until the constructor's
     * invalidateAll narrows it to 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PendingReviewBottomContentInclude
        flag 1 (0x2L): TakeActionBottomContentInclude
        flag 2 (0x4L): FrozenTopContentInclude
        flag 3 (0x8L): FrozenBottomContentInclude
        flag 4 (0x10L): TakeActionTopContentInclude
        flag 5 (0x20L): PendingReviewTopContentInclude
        flag 6 (0x40L): null
    flag mapping end*/
}
