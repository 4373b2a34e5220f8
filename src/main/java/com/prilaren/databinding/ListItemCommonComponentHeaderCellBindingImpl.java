/*
 * Concrete header cell binding. It maps the layout into a 4-slot array: slot 0 is the root
 * ConstraintLayout, slot 1 the upgrade button include, and slots 2 and 3 the title and clear
 * button. One dirty mask records pending work, with 0x1 for the include and 0x2 for a full
 * invalidation. invalidateAll sets the mask, onFieldChange adds to it, and executeBindings clears
 * it and runs the include's pending bindings. No variables or expressions are bound.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.BR;
import com.prilaren.R;

public class ListItemCommonComponentHeaderCellBindingImpl extends ListItemCommonComponentHeaderCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 contains item_upgrade_button, and that binding goes to slot 1. The
        // size 4 is the total slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_upgrade_button"},
            new int[] {1},
            new int[] {R.layout.item_upgrade_button});
        // Views found by id follow the include, at slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_title, 2);
        sViewsWithIds.put(R.id.clear_button, 3);
    }

    public ListItemCommonComponentHeaderCellBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 must match the IncludedLayouts size, so every slot index fits the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemCommonComponentHeaderCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field, id 0, is the upgrade button include. The casts follow parameter
        // order: clear button is slot 3, title slot 2, root slot 0 and include slot 1.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.prilaren.databinding.ItemUpgradeButtonBinding) bindings[1]
            );
        this.rootView.setTag(null);
        // Makes the include a child of this binding, so its rebind requests are routed here.
        setContainedBinding(this.upgradeButtonInclude);
        setRootTag(root);
        // Starts with everything dirty, so the first pass also binds the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        upgradeButtonInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if the mask is nonzero or if the include still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (upgradeButtonInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The include gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        upgradeButtonInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUpgradeButtonInclude((com.prilaren.databinding.ItemUpgradeButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUpgradeButtonInclude(com.prilaren.databinding.ItemUpgradeButtonBinding UpgradeButtonInclude, int fieldId) {
        // A BR._all change sets bit 0x1 and asks for a rebind. Specific field ids are ignored.
        if (fieldId == BR._all) {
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
        executeBindingsOn(upgradeButtonInclude);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): upgradeButtonInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
