/*
 * Builds the view-all prompt binding from a layout that includes
 * item_prompt_for_view_all_container. The root goes into slot 0, and the included layout's binding
 * goes into slot 1. That nested binding is registered as a contained binding and observed in local
 * field 0. Its changes set dirty bit 0x1, and a full invalidate sets bit 0x2. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on to the nested
 * binding, so both stay in step.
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

public class ListItemPromptForViewAllBindingImpl extends ListItemPromptForViewAllBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots are described: the root at index 0 and the include at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Places the include under the root (index 0). The included layout goes into slot 1 and is
        // bound with layout item_prompt_for_view_all_container.
        sIncludes.setIncludes(0, 
            new String[] {"item_prompt_for_view_all_container"},
            new int[] {1},
            new int[] {R.layout.item_prompt_for_view_all_container});
        // Only the root and the include are resolved, so no other view is looked up by id.
        sViewsWithIds = null;
    }

    public ListItemPromptForViewAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, matching the include table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemPromptForViewAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the nested binding is observed as field 0.
        super(bindingComponent, root, 1
            , (ItemPromptForViewAllContainerBinding) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Registers the nested binding as contained in this one, so its state is managed together
        // with this binding.
        setContainedBinding(this.containerInclude);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag. Bit 0x1 is kept for changes reported by
                // containerInclude.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the nested binding, so that it rebinds together with this one.
        containerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here too, even when this binding's
        // own flags are 0.
        if (containerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the nested binding observes with the same lifecycle.
        containerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field. It is the containerInclude registered in the
        // constructor, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerInclude((ItemPromptForViewAllContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerInclude(ItemPromptForViewAllContainerBinding ContainerInclude, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // An OR keeps any invalidate-all bit that is already set. For example, 0x2
                    // becomes 0x3.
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
        // Runs the nested binding's pending pass right after clearing this binding's own flags,
        // which have no expressions.
        executeBindingsOn(containerInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): containerInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
