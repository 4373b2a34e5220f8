/*
 * Concrete binding for fragment_action_sheet that maps eight view slots once, wires five included
 * item bindings as its children and tracks their changes in a dirty-flag word. The constructor
 * fills the base fields, registers each include as contained and ends with invalidateAll, which
 * marks a full refresh and schedules a rebind. The layout has no variables, so executeBindings
 * only clears the flags and runs each child's pending bindings. A child that reports all its
 * properties changed sets its own bit until the next pass.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentActionSheetBindingImpl extends FragmentActionSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root ConstraintLayout holding the includes 1 note, 2 comment, 3
        // like, 4 boost and 5 dislike. Slots 6 (title) and 7 (close) are found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"item_action_sheet_item", "item_action_sheet_item", "item_action_sheet_item", "item_action_sheet_item", "item_action_sheet_item"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {com.prilaren.R.layout.item_action_sheet_item,
                com.prilaren.R.layout.item_action_sheet_item,
                com.prilaren.R.layout.item_action_sheet_item,
                com.prilaren.R.layout.item_action_sheet_item,
                com.prilaren.R.layout.item_action_sheet_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prilaren.R.id.title, 6);
        sViewsWithIds.put(com.prilaren.R.id.close, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentActionSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentActionSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is one local field per include. Arguments follow the base parameter order, so
        // boostInclude takes bindings[4] and noteInclude takes bindings[1]; a wrong index here
        // would put one item's binding behind another field.
        super(bindingComponent, root, 5
            , (com.prilaren.databinding.ItemActionSheetItemBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.prilaren.databinding.ItemActionSheetItemBinding) bindings[2]
            , (com.prilaren.databinding.ItemActionSheetItemBinding) bindings[5]
            , (com.prilaren.databinding.ItemActionSheetItemBinding) bindings[3]
            , (com.prilaren.databinding.ItemActionSheetItemBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Each include is registered as a contained binding so that its rebind requests go through
        // this parent.
        setContainedBinding(this.boostInclude);
        setContainedBinding(this.commentInclude);
        setContainedBinding(this.dislikeInclude);
        setContainedBinding(this.likeInclude);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root view; setRootTag below then stores this binding on the
        // passed-in view.
        this.rootLayout.setTag(null);
        setContainedBinding(this.noteInclude);
        setRootTag(root);
        // Called last, so every include field is already set when it is invalidated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the bit above the five per-child bits. Setting it alone drops earlier
                // child bits, since executeBindings runs every child anyway.
                mDirtyFlags = 0x20L;
        }
        noteInclude.invalidateAll();
        commentInclude.invalidateAll();
        likeInclude.invalidateAll();
        boostInclude.invalidateAll();
        dislikeInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks the binding's own flags under the lock, then each include in turn; the first
        // pending one ends the search with true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noteInclude.hasPendingBindings()) {
            return true;
        }
        if (commentInclude.hasPendingBindings()) {
            return true;
        }
        if (likeInclude.hasPendingBindings()) {
            return true;
        }
        if (boostInclude.hasPendingBindings()) {
            return true;
        }
        if (dislikeInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // The layout declares no variables, so every variable is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to all five includes after the base class has taken it.
        noteInclude.setLifecycleOwner(lifecycleOwner);
        commentInclude.setLifecycleOwner(lifecycleOwner);
        likeInclude.setLifecycleOwner(lifecycleOwner);
        boostInclude.setLifecycleOwner(lifecycleOwner);
        dislikeInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map as 0 boost, 1 comment, 2 like, 3 dislike and 4 note; an unknown id
        // yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeBoostInclude((com.prilaren.databinding.ItemActionSheetItemBinding) object, fieldId);
            case 1 :
                return onChangeCommentInclude((com.prilaren.databinding.ItemActionSheetItemBinding) object, fieldId);
            case 2 :
                return onChangeLikeInclude((com.prilaren.databinding.ItemActionSheetItemBinding) object, fieldId);
            case 3 :
                return onChangeDislikeInclude((com.prilaren.databinding.ItemActionSheetItemBinding) object, fieldId);
            case 4 :
                return onChangeNoteInclude((com.prilaren.databinding.ItemActionSheetItemBinding) object, fieldId);
        }
        return false;
    }
    // Field id 0 means that all properties changed.
    private boolean onChangeBoostInclude(com.prilaren.databinding.ItemActionSheetItemBinding BoostIncludeBinding, int fieldId) {
        // Only field id 0 marks the include dirty and returns true. A change reported under any
        // other field id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentInclude(com.prilaren.databinding.ItemActionSheetItemBinding CommentIncludeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLikeInclude(com.prilaren.databinding.ItemActionSheetItemBinding LikeIncludeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // With a full refresh already pending (0x20), a like change makes the flags
                    // 0x24.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDislikeInclude(com.prilaren.databinding.ItemActionSheetItemBinding DislikeIncludeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoteInclude(com.prilaren.databinding.ItemActionSheetItemBinding NoteIncludeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting before the children run leaves any bit set during their execution for the
            // next pass.
            mDirtyFlags = 0;
        }
        // Runs this include's pending bindings now, inside the parent's pass, rather than waiting
        // for a separate pass.
        executeBindingsOn(noteInclude);
        executeBindingsOn(commentInclude);
        executeBindingsOn(likeInclude);
        executeBindingsOn(boostInclude);
        executeBindingsOn(dislikeInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): boostInclude
        flag 1 (0x2L): commentInclude
        flag 2 (0x4L): likeInclude
        flag 3 (0x8L): dislikeInclude
        flag 4 (0x10L): noteInclude
        flag 5 (0x20L): null
    flag mapping end*/
}
