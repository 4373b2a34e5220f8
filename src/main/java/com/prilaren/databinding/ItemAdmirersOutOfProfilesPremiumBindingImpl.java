/*
 * Binds a layout whose only bound content is one included wrapper layout under a ConstraintLayout
 * root, so nearly all work is passed on to the included binding. The constructor maps the view
 * tree into a two-slot array, with slot 0 the root and slot 1 the include. It hands both to the
 * parent class, registers the include as a contained binding and forces a first bind through
 * invalidateAll. Change notices from the include set bit 0 of mDirtyFlags and a full invalidation
 * sets bit 1. executeBindings clears the mask before running the include's pending bindings.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilaren.R;

public class ItemAdmirersOutOfProfilesPremiumBindingImpl extends ItemAdmirersOutOfProfilesPremiumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two slots: index 0 for the root view and index 1 for the included layout; the first
        // argument of setIncludes makes slot 0 the parent of that include.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"item_admirers_oop_premium_outer_wrapper"}, new int[]{1}, new int[]{R.layout.item_admirers_oop_premium_outer_wrapper});
        // No views are looked up by id alone, so the array holds just the root and the include.
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, so the binding counts as dirty until its first executeBindings;
     * invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemAdmirersOutOfProfilesPremiumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must fill the array before any field can be assigned, which is why the work
        // is chained through this() into the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemAdmirersOutOfProfilesPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included binding, which is
        // the only case onFieldChange handles.
        super(bindingComponent, root, 1
                , (ItemAdmirersOopPremiumOuterWrapperBinding) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        // Links the include to this binding so its change notices reach onFieldChange and its
        // rebinds are driven from here.
        setContainedBinding(this.admirersOopPremiumOuterWrapperInclude);
        // Clears the mapping tag left on the root ConstraintLayout; setRootTag then stores this
        // binding on the inflated root so later bind lookups find it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs last so that every field and the contained binding are set before the first rebind
        // is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending bit 0 is dropped; a full rebind of the
            // include follows anyway.
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well so its own views refresh in the same pass.
        admirersOopPremiumOuterWrapperInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own mask under the lock first, then asks the include, so a pending change
            // in either one returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (admirersOopPremiumOuterWrapperInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both the id and the value and reports true for any call.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes with the same lifecycle as this binding.
        admirersOopPremiumOuterWrapperInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAdmirersOopPremiumOuterWrapperInclude((ItemAdmirersOopPremiumOuterWrapperBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdmirersOopPremiumOuterWrapperInclude(ItemAdmirersOopPremiumOuterWrapperBinding AdmirersOopPremiumOuterWrapperInclude, int fieldId) {
        // Only property id 0, the id data binding uses for a change to all properties, marks bit 0
        // and returns true to ask for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the mask before binding means a change that arrives while the include binds
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the only work is running the include's
        // pending bindings right away.
        executeBindingsOn(admirersOopPremiumOuterWrapperInclude);
    }
    /* flag mapping
        flag 0 (0x1L): admirersOopPremiumOuterWrapperInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
