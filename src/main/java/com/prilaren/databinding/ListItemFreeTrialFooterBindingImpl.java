/*
 * Runs the bindings of the free trial footer row, whose root holds only an included modal layout.
 * mapBindings fills a two-slot array from the static include table. The constructor passes slots 1
 * and 0 to the base fields, registers the modal as a contained binding, and marks everything
 * dirty. One long of dirty bits tracks pending work: modal changes and full invalidations set it,
 * and executeBindings clears it and then runs the modal's bindings.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ListItemFreeTrialFooterBindingImpl extends ListItemFreeTrialFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 for the root, and 1 for the included modal attached under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"item_free_trial_modal"},
            new int[] {1},
            new int[] {R.layout.item_free_trial_modal});
        // No view is looked up by id; every slot comes from the root tag and the include table.
        sViewsWithIds = null;
    }

    public ListItemFreeTrialFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemFreeTrialFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes first because the base constructor takes the modal before the root.
        super(bindingComponent, root, 1
            , (com.prilaren.databinding.ItemFreeTrialModalBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Makes this binding the modal's container, so the modal's rebind requests are passed up
        // here.
        setContainedBinding(this.freeTrialModal);
        this.root.setTag(null);
        setRootTag(root);
        // Runs after the fields are set, since invalidateAll calls freeTrialModal.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding bit. Any earlier 0x1 is overwritten, which is harmless
                // because executeBindings always rebinds the modal.
                mDirtyFlags = 0x2L;
        }
        freeTrialModal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Child work counts as pending: own flags of 0 with a dirty modal still give true.
        if (freeTrialModal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the modal on the same lifecycle owner, so any observers it holds follow this row's
        // lifecycle.
        freeTrialModal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the modal; any other slot returns false and marks nothing.
                return onChangeFreeTrialModal((com.prilaren.databinding.ItemFreeTrialModalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFreeTrialModal(ItemFreeTrialModalBinding FreeTrialModal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 sets bit 0x1. For example, flags of 0x0 become 0x1, and
                        // the next executeBindings clears them.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before binding, so a change reported meanwhile sets a bit again and is not
            // lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(freeTrialModal);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): freeTrialModal
        flag 1 (0x2L): null
        flag mapping end*/
}
