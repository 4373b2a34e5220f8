/*
 * Binds the filter suggestion row at run time. The static tables tell mapBindings where the
 * included wrapper and the end padding view sit in the bindings array, and the constructor hands
 * that array to the base fields. A long of dirty bits records pending work. invalidateAll and
 * change reports from the included binding set bits, hasPendingBindings reads them, and
 * executeBindings clears them before running the include's pending bindings. Nothing of its own is
 * written to views, so each rebind only forwards to the included binding.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ListItemFilterSuggestionBindingImpl extends ListItemFilterSuggestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 3 matches the bindings array: slot 0 is the root, slot 1 the include and slot 2 the
        // padding view. The include entry is attached to slot 0, so mapBindings finds the wrapper
        // inside the root and stores its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_filter_suggestion_outer_wrapper"},
            new int[] {1},
            new int[] {R.layout.item_filter_suggestion_outer_wrapper});
        sViewsWithIds = new SparseIntArray();
        // This view is located by its id rather than by a tag, and is stored in slot 2.
        sViewsWithIds.put(R.id.suggestion_end_padding, 2);
    }

    public ListItemFilterSuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 must equal the number of slots the super call reads; otherwise bindings[2] would
        // be out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemFilterSuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, id 0, used for the included binding
        // (see onFieldChange).
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.prilaren.databinding.ItemFilterSuggestionOuterWrapperBinding) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Clears the tag the root view carried for mapping, so the view's tag is free afterwards.
        this.root.setTag(null);
        setContainedBinding(this.suggestionContainerInclude);
        // Uses the View parameter, not the field of the same name, to record this binding on the
        // root view for later lookup.
        setRootTag(root);
        // This must run after the fields are set, because invalidateAll calls into
        // suggestionContainerInclude and would throw on a null field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding bit from the mapping below. Assigning rather than
                // OR-ing also drops a pending 0x1, which is harmless because executeBindings
                // always rebinds the include.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full refresh reaches the views inside the included
        // layout.
        suggestionContainerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent can still have work pending in the child. For example, own flags of 0
        // with a dirty include still give true.
        if (suggestionContainerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        suggestionContainerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot and holds the included binding; any other id
                // falls through to false.
                return onChangeSuggestionContainerInclude((com.prilaren.databinding.ItemFilterSuggestionOuterWrapperBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSuggestionContainerInclude(ItemFilterSuggestionOuterWrapperBinding SuggestionContainerInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // For example, flags of 0 become 0x1, so hasPendingBindings returns true
                        // until executeBindings runs.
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
            // Flags are cleared under the lock before binding. A change reported during the work
            // then marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(suggestionContainerInclude);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): suggestionContainerInclude
        flag 1 (0x2L): null
        flag mapping end*/
}
