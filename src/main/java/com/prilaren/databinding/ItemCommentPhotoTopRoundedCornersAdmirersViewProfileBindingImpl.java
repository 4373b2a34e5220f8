/*
 * Concrete binding for the rounded-corner photo comment layout. It maps three views: the
 * ConstraintLayout root, the included user photo block and the photo_root view found by id. It
 * relays invalidation, lifecycle and rebinds to the include. The include's change notices set bit
 * 0 of mDirtyFlags and invalidateAll sets bit 1; executeBindings clears the mask and then runs the
 * include's bindings, while photo_root is only looked up and never bound.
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

public class ItemCommentPhotoTopRoundedCornersAdmirersViewProfileBindingImpl extends ItemCommentPhotoTopRoundedCornersAdmirersViewProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 for the root, 1 for the include and 2 for the photo_root view; the
        // include is declared as a child of slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"item_comment_user_photo"}, new int[]{1}, new int[]{R.layout.item_comment_user_photo});
        sViewsWithIds = new SparseIntArray();
        // Views found only by id are placed after the include, so photo_root takes slot 2.
        sViewsWithIds.put(R.id.photo_root, 2);
    }
    /**
     * -1 marks everything dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemCommentPhotoTopRoundedCornersAdmirersViewProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCommentPhotoTopRoundedCornersAdmirersViewProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the include is field 0.
        super(bindingComponent, root, 1
                , (View) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ItemCommentUserPhotoBinding) bindings[1]
        );
        // Clears the mapping tag on the root before setRootTag stores this binding on the inflated
        // root.
        this.root.setTag(null);
        // Registers the include so its changes come back through onFieldChange.
        setContainedBinding(this.userPhotoOriginalBlock);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidate-all bit is kept, because the include gets its own full
            // invalidation next.
            mDirtyFlags = 0x2L;
        }
        userPhotoOriginalBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include also counts as pending for this binding.
        if (userPhotoOriginalBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Declares no variables: the id and value are ignored and the call reports true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include's observers on the same lifecycle as this binding.
        userPhotoOriginalBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeUserPhotoOriginalBlock((ItemCommentUserPhotoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserPhotoOriginalBlock(ItemCommentUserPhotoBinding UserPhotoOriginalBlock, int fieldId) {
        // Property id 0 is the all-properties id; only that one sets bit 0 and requests a rebind.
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
            // The mask is cleared first so a change raised while the include binds is recorded
            // rather than wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(userPhotoOriginalBlock);
    }
    /* flag mapping
        flag 0 (0x1L): userPhotoOriginalBlock
        flag 1 (0x2L): null
    flag mapping end*/
}
