/*
 * Binds the login bottom sheet, whose root directly includes the login pop-up layout, and passes
 * invalidation, pending-work checks and lifecycle owners on to the nested pop-up binding. A
 * two-bit dirty mask tracks work: 0x1 when the pop-up reports a change and 0x2 for a full
 * invalidation. executeBindings clears the mask and then runs the pop-up's bindings.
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

public class ItemLoginBottomSheetBindingImpl extends ItemLoginBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two slots: the root at 0 and the included pop-up at 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The pop-up is included directly under the root (slot 0), and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"item_login_pop_up"},
            new int[] {1},
            new int[] {R.layout.item_login_pop_up});
        // No views are located by id alone.
        sViewsWithIds = null;
    }

    public ItemLoginBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemLoginBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the pop-up binding, whose local field id is 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ItemLoginPopUpBinding) bindings[1]
            );
        this.loginOverlayRoot.setTag(null);
        // Links the pop-up binding to this one as its container, so the two are managed together.
        setContainedBinding(this.loginPopUp);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any partial state with the full-invalidation bit, which sits above the
                // pop-up bit.
                mDirtyFlags = 0x2L;
        }
        // The pop-up is invalidated before the rebind request so the coming pass rebinds it too.
        loginPopUp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the pop-up counts as pending here, even when this mask is zero.
        if (loginPopUp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The pop-up gets the same lifecycle owner as this binding.
        loginPopUp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the pop-up, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginPopUp((ItemLoginPopUpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginPopUp(ItemLoginPopUpBinding LoginPopUp, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps an already-set full-invalidation bit, giving 0x3 if both are
                    // pending.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted without effect.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared without being read, because the pop-up is rebound on every pass
            // anyway.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loginPopUp);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
