/*
 * Holds the view references for the updated basic user info list item and keeps two nested action
 * sheet item bindings, noteInclude and boostInclude, in step with it. The static tables tell
 * mapBindings where each view lands in a 15-slot array, and the private constructor hands those
 * slots to the superclass fields. All state is one dirty mask: 0x1 for noteInclude, 0x2 for
 * boostInclude and 0x4 for a full invalidation. invalidateAll and onFieldChange set bits, and
 * executeBindings clears them and runs the includes' own pending bindings. The layout binds no
 * variables, so there are no expressions to evaluate.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.BR;
import com.prilaren.R;

public class ListItemBasicUserInfoUpdatedBindingImpl extends ListItemBasicUserInfoUpdatedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the note button container, includes item_action_sheet_item, and that binding
        // goes to slot 3. The size 15 equals the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"item_action_sheet_item"},
            new int[] {3},
            new int[] {R.layout.item_action_sheet_item});
        // Slot 2, the boost button container, holds the second include, and its binding is stored
        // at slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"item_action_sheet_item"},
            new int[] {4},
            new int[] {R.layout.item_action_sheet_item});
        // Views found by id take slots 5 to 14, after the root, the two containers and the two
        // includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_pic, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.location, 7);
        sViewsWithIds.put(R.id.upgrade_button, 8);
        sViewsWithIds.put(R.id.profile_incomplete_warning, 9);
        sViewsWithIds.put(R.id.flag, 10);
        sViewsWithIds.put(R.id.complete_profile_button, 11);
        sViewsWithIds.put(R.id.note_group, 12);
        sViewsWithIds.put(R.id.boost_group, 13);
        sViewsWithIds.put(R.id.barrier, 14);
    }

    /**
     * mapBindings walks root using both tables and returns the filled array, which the private
     * constructor unpacks.
     */
    public ListItemBasicUserInfoUpdatedBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ListItemBasicUserInfoUpdatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per include. The casts follow the superclass
        // parameter order rather than slot order, so a slot swapped here would throw
        // ClassCastException.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (com.prilaren.databinding.ItemActionSheetItemBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (com.prilaren.databinding.ItemActionSheetItemBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.prilaren.ui.TopCropCircularImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // The tags on the two button containers and the root are cleared, and setRootTag then tags
        // the root with this binding.
        this.boostButton.setTag(null);
        // Registers each include as a child of this binding, so its rebind requests are routed
        // through this one.
        setContainedBinding(this.boostInclude);
        this.noteButton.setTag(null);
        setContainedBinding(this.noteInclude);
        this.root.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first pass also binds both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        noteInclude.invalidateAll();
        boostInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noteInclude.hasPendingBindings()) {
            return true;
        }
        if (boostInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noteInclude.setLifecycleOwner(lifecycleOwner);
        boostInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoteInclude((com.prilaren.databinding.ItemActionSheetItemBinding) object, fieldId);
            case 1 :
                return onChangeBoostInclude((com.prilaren.databinding.ItemActionSheetItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, BR._all, sets bit 0x1 and returns true. Any other field id
     * leaves the mask alone.
     */
    private boolean onChangeNoteInclude(com.prilaren.databinding.ItemActionSheetItemBinding NoteInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as noteInclude, but with bit 0x2.
     */
    private boolean onChangeBoostInclude(com.prilaren.databinding.ItemActionSheetItemBinding BoostInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        executeBindingsOn(noteInclude);
        executeBindingsOn(boostInclude);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noteInclude
        flag 1 (0x2L): boostInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
