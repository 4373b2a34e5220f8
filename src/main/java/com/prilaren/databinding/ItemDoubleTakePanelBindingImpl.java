/*
 * Builds the panel binding, owns the two nested container bindings and ties their rebind state to
 * its own. Construction maps the root and both includes, registers each include as contained so
 * that its rebind requests go through this binding, and then invalidates everything.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding first, then on the top include, then on the bottom one. onFieldChange routes change
 * notices for local field 0 (top) and local field 1 (bottom) to handlers that set the matching
 * dirty bit.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilaren.BR;
import com.prilaren.R;

public class ItemDoubleTakePanelBindingImpl extends ItemDoubleTakePanelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized for three slots: the root plus the two includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Under the root in slot 0, the top container include fills slot 1 and the bottom
        // container include fills slot 2. mapBindings binds each included view with the given
        // layout id and stores the resulting binding in that slot.
        sIncludes.setIncludes(0, new String[]{"item_double_take_top_container", "item_double_take_bottom_container"}, new int[]{1, 2}, new int[]{R.layout.item_double_take_top_container, R.layout.item_double_take_bottom_container});

        // No views are looked up by id, so only the root and the two includes get slots.
        sViewsWithIds = null;
    }

    // 0x1L: top include changed, 0x2L: bottom include changed, 0x4L: everything invalidated
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemDoubleTakePanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count and matches the size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemDoubleTakePanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments cross over: slot 2 (bottom) goes to the first include parameter and slot 1
        // (top) to the second. The value 2 is the number of local fields, whose ids onFieldChange
        // switches on.
        super(bindingComponent, root, 2, (ItemDoubleTakeBottomContainerBinding) bindings[2], (ItemDoubleTakeTopContainerBinding) bindings[1]
        );
        // Makes this binding the container of each include, so an include's rebind request is
        // forwarded here instead of being scheduled on its own.
        setContainedBinding(this.doubleTakePanelBottomContainerInclude);
        setContainedBinding(this.doubleTakePanelTopContainerInclude);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root tag that mapBindings consumed, after which setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so it replaces any per-include bits. It then marks both
            // includes dirty as well, so the next pass refreshes them.
            mDirtyFlags = 0x4L;
        }
        // Top runs before bottom. Each include also requests a rebind, and its container link
        // sends that request to this binding.
        this.doubleTakePanelTopContainerInclude.invalidateAll();
        this.doubleTakePanelBottomContainerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, under the lock. The includes are then queried outside it,
        // top before bottom, and either one being pending makes the whole panel pending.
        if (doubleTakePanelTopContainerInclude.hasPendingBindings()) {
            return true;
        }
        if (doubleTakePanelBottomContainerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that both included bindings use the same owner as the panel.
        this.doubleTakePanelTopContainerInclude.setLifecycleOwner(lifecycleOwner);
        this.doubleTakePanelBottomContainerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the order of the local fields: 0 is the top include and 1 is the bottom one.
        // Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeDoubleTakePanelTopContainerInclude((com.prilaren.databinding.ItemDoubleTakeTopContainerBinding) object, fieldId);
            case 1:
                return onChangeDoubleTakePanelBottomContainerInclude((com.prilaren.databinding.ItemDoubleTakeBottomContainerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDoubleTakePanelTopContainerInclude(com.prilaren.databinding.ItemDoubleTakeTopContainerBinding ItemDoubleTakeTopContainerInclude, int fieldId) {
        // Only a whole-binding notice counts. For example, a top-include notice with BR._all ORs
        // in 0x1 and returns true, while any other field id leaves the flags unchanged and returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDoubleTakePanelBottomContainerInclude(com.prilaren.databinding.ItemDoubleTakeBottomContainerBinding ItemDoubleTakeBottomContainerInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is reported as set and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the includes run, so an invalidation raised while they
            // execute survives to the next pass.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings, top first and then bottom.
        executeBindingsOn(doubleTakePanelTopContainerInclude);
        executeBindingsOn(doubleTakePanelBottomContainerInclude);
    }
}
