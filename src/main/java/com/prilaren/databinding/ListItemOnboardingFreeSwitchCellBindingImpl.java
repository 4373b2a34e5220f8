/*
 * Builds the free-switch cell binding by finding each view of the inflated layout through a fixed
 * id-to-slot table and passing them to the base constructor. The layout binds no variables and
 * observes nothing, so the dirty-flag word uses one bit. invalidateAll sets that bit,
 * hasPendingBindings reads it and executeBindings clears it, all under a lock on this object.
 * Rebinding changes no view content.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ListItemOnboardingFreeSwitchCellBindingImpl extends ListItemOnboardingFreeSwitchCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is kept for the
        // root, so, for example, switch_widget lands in slot 6 and is cast to SwitchCompat below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.field_label, 2);
        sViewsWithIds.put(R.id.field_subtitle, 3);
        sViewsWithIds.put(R.id.help_button, 4);
        sViewsWithIds.put(R.id.warning_icon, 5);
        sViewsWithIds.put(R.id.switch_widget, 6);
    }

    public ListItemOnboardingFreeSwitchCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above. The count must be at least one more than
        // the largest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemOnboardingFreeSwitchCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0 because nothing is observed. The indices must match the slot table,
        // or a field would get the wrong view or the cast would throw ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (SwitchCompat) bindings[6]
            , (AppCompatImageView) bindings[5]
            );
        // Clears the root's layout tag before setRootTag records this binding on root, where later
        // lookups find it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules one pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single invalidate-all bit. Any
                // nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers, so the result reflects the latest
            // invalidate or execute call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since there are no expressions to push into the
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
