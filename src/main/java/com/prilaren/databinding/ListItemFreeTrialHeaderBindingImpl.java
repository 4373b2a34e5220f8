/*
 * Connects the free trial header row's views to their binding at run time. The static tables put
 * the root in slot 0, the included modal in slot 1 and the illustration, found by id, in slot 2.
 * mapBindings fills a three-slot array from them, and the constructor hands the slots to the base
 * fields. A dirty-bit long is set by invalidateAll and by the modal's change reports, and read by
 * hasPendingBindings. executeBindings clears it and then rebinds the modal; the illustration is
 * never written here.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ListItemFreeTrialHeaderBindingImpl extends ListItemFreeTrialHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 3 covers the root, modal and illustration slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_free_trial_modal"},
            new int[] {1},
            new int[] {R.layout.item_free_trial_modal});
        sViewsWithIds = new SparseIntArray();
        // The illustration is located by its id and stored in slot 2.
        sViewsWithIds.put(R.id.illustration, 2);
    }

    public ListItemFreeTrialHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must equal the highest slot read in the super call plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemFreeTrialHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 gives one observed slot, id 0, for the modal.
        super(bindingComponent, root, 1
            , (com.prilaren.databinding.ItemFreeTrialModalBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Makes this binding the modal's container, so the modal's rebind requests are passed up
        // here.
        setContainedBinding(this.freeTrialModal);
        this.root.setTag(null);
        setRootTag(root);
        // This is the last step, since it calls into the modal field set by the super call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the whole-binding bit 0x2, replacing any pending 0x1.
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
        // A dirty modal makes this true even when the own flags are 0.
        if (freeTrialModal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the modal uses the same lifecycle.
        freeTrialModal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFreeTrialModal((com.prilaren.databinding.ItemFreeTrialModalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFreeTrialModal(ItemFreeTrialModalBinding FreeTrialModal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // For example, flags of 0x2 become 0x3; the next executeBindings drops
                        // both bits.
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
            // Reset before the modal is rebound, so a report arriving during that work sets a bit
            // again.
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
