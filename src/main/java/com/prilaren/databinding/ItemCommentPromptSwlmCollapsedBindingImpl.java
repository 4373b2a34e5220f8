/*
 * Concrete binding for the collapsed prompt comment layout, whose only bound content is the
 * included user prompt block under a ConstraintLayout. The constructor maps two views, keeps the
 * root as mboundView0, links the include as a contained binding and schedules a first bind.
 * Notices from the include set bit 0 of mDirtyFlags and invalidateAll sets bit 1. executeBindings
 * clears the mask and runs the include's bindings, so most behaviour is relayed to the child.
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

public class ItemCommentPromptSwlmCollapsedBindingImpl extends ItemCommentPromptSwlmCollapsedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two slots: the root at 0 and the item_comment_user_prompt include at 1, declared as a
        // child of slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"item_comment_user_prompt"}, new int[]{1}, new int[]{R.layout.item_comment_user_prompt});
        sViewsWithIds = null;
    }
    /**
     * Kept privately because the abstract binding exposes only the include.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1 leaves the binding dirty until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemCommentPromptSwlmCollapsedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemCommentPromptSwlmCollapsedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ItemCommentUserPromptBinding) bindings[1]
        );
        // Slot 0 of the mapped array is the root; clearing its tag precedes setRootTag storing
        // this binding on the inflated root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the include so its change notices arrive as local field 0.
        setContainedBinding(this.userPromptOriginalBlock);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate-all bit; the include is fully invalidated on the next line,
            // so bit 0 adds nothing.
            mDirtyFlags = 0x2L;
        }
        userPromptOriginalBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the include makes this binding pending as well.
        if (userPromptOriginalBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Has no variables to set: the id and value are ignored and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include's observers share this binding's lifecycle.
        userPromptOriginalBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the include, is recognised; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeUserPromptOriginalBlock((ItemCommentUserPromptBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserPromptOriginalBlock(ItemCommentUserPromptBinding UserPromptOriginalBlock, int fieldId) {
        // Only property id 0, the all-properties id, marks bit 0 and asks for a rebind.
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
            // Clearing first means a change raised while the include binds sets a new bit and is
            // kept.
            mDirtyFlags = 0;
        }
        executeBindingsOn(userPromptOriginalBlock);
    }
    /* flag mapping
        flag 0 (0x1L): userPromptOriginalBlock
        flag 1 (0x2L): null
    flag mapping end*/
}
