/*
 * Concrete binding for fragment_account that locates its views once, wires two included layouts as
 * child bindings and keeps a dirty-flag word to know when a rebind is due. The constructor maps
 * the view tree into a six-slot array, hands the slots to the base constructor, then forces a full
 * invalidation. The layout declares no variables, so a rebind only clears the flags and forwards
 * execution to the header and upgrade button bindings. Change callbacks from those children set
 * their own bit so the next pass picks them up.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, and 1 is the drawer menu that hosts the includes at 2 (header)
        // and 3 (upgrade button). Slots 4 and 5 are the barrier and the list, both found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"item_tab_bar_header", "item_upgrade_button"},
            new int[] {2, 3},
            new int[] {com.prilaren.R.layout.item_tab_bar_header,
                com.prilaren.R.layout.item_upgrade_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prilaren.R.id.header_barrier, 4);
        sViewsWithIds.put(com.prilaren.R.id.list, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order. For example,
        // bindings[4] lands in headerBarrier and bindings[3] in upgradeButton, so editing one
        // index moves a view into the wrong field.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.prilaren.databinding.ItemTabBarHeaderBinding) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.prilaren.databinding.ItemUpgradeButtonBinding) bindings[3]
            );
        this.drawerMainMenu.setTag(null);
        // Registers the header as a contained binding so its rebind requests go through this
        // parent.
        setContainedBinding(this.header);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.upgradeButton);
        setRootTag(root);
        // Must run after all fields are set, because it calls into header and upgradeButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any per-child bits with the single full-refresh bit 0x4, then
                // invalidates both children before scheduling one rebind.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        upgradeButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own flags are read under the lock; the children are checked
            // afterwards, outside it, and any pending child makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (upgradeButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // The layout declares no variables, so every variable is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives both included bindings the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        upgradeButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is header and 1 is upgradeButton; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.prilaren.databinding.ItemTabBarHeaderBinding) object, fieldId);
            case 1 :
                return onChangeUpgradeButton((com.prilaren.databinding.ItemUpgradeButtonBinding) object, fieldId);
        }
        return false;
    }
    // Field id 0 means that all properties changed.
    private boolean onChangeHeader(com.prilaren.databinding.ItemTabBarHeaderBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only field id 0 sets the bit and returns true. With a full refresh pending
                    // (0x4), a header change makes the flags 0x5.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpgradeButton(com.prilaren.databinding.ItemUpgradeButtonBinding UpgradeButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so any bit set while they execute remains
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
        executeBindingsOn(upgradeButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): upgradeButton
        flag 2 (0x4L): null
    flag mapping end*/
}
