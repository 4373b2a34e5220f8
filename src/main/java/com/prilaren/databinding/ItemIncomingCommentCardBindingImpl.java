/*
 * Concrete binding for the default incoming comment card. It maps the layout's views into a
 * 13-entry array once, passes them to the abstract parent, and manages the three included
 * bindings. With no layout variables, its binding pass just resets its own state and pushes
 * pending work into the includes. mDirtyFlags holds that state: bits 0 to 2 flag a whole-object
 * change from an include, and bit 3 flags a full invalidation. Each access after construction
 * takes the lock on this. Invalidation, lifecycle owner and pending checks are all forwarded to
 * every include.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemIncomingCommentCardBindingImpl extends ItemIncomingCommentCardBinding {

    /**
     * Lists the layouts included inside slot 1, which is commentContainer, and the slots that
     * receive their bindings. The 13 is the array size.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The arrays pair up by position. Photo chat fills slot 2, political alignment slot 3 and
        // trait dark slot 4, matching the casts in the private constructor.
        sIncludes.setIncludes(1, 
            new String[] {"item_comment_user_photo_chat", "list_item_extended_info_political_alignment", "item_comment_user_trait_dark"},
            new int[] {2, 3, 4},
            new int[] {com.prilaren.R.layout.item_comment_user_photo_chat, com.prilaren.R.layout.list_item_extended_info_political_alignment, com.prilaren.R.layout.item_comment_user_trait_dark});
        // Views with an id but no binding expression get fixed slots 5 to 12. Moving a slot here
        // requires the same change to the cast that reads it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prilaren.R.id.prompt_answer_block, 5);
        sViewsWithIds.put(com.prilaren.R.id.quotation_marks, 6);
        sViewsWithIds.put(com.prilaren.R.id.prompt_answer, 7);
        sViewsWithIds.put(com.prilaren.R.id.comment_barrier, 8);
        sViewsWithIds.put(com.prilaren.R.id.divider, 9);
        sViewsWithIds.put(com.prilaren.R.id.note_icon, 10);
        sViewsWithIds.put(com.prilaren.R.id.liked_you_text, 11);
        sViewsWithIds.put(com.prilaren.R.id.comment_text, 12);
    }
    /**
     * Root ConstraintLayout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings scans the tree once. The resulting array is indexed by the slot numbers set up
     * in the static block.
     */
    public ItemIncomingCommentCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemIncomingCommentCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is one local field per include, matching cases 0 to 2 in onFieldChange. Each
        // argument casts a fixed slot; for example, slot 9 becomes the divider and slot 7 the
        // prompt answer.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.prilaren.databinding.ItemCommentUserPhotoChatBinding) bindings[2]
            , (com.prilaren.databinding.ListItemExtendedInfoPoliticalAlignmentBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.prilaren.databinding.ItemCommentUserTraitDarkBinding) bindings[4]
            );
        // These views were located through the tags the library placed on them. Clearing the tags
        // after mapping frees the views' tag slot.
        this.commentContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of each include, so their rebind requests go through
        // this one.
        setContainedBinding(this.photoBlock);
        setContainedBinding(this.politicalAlignmentInclude);
        setContainedBinding(this.traitBlock);
        // Attaches this binding to the root view so bind and DataBindingUtil.getBinding can
        // retrieve it.
        setRootTag(root);
        // Guarantees an initial pass even though nothing has been set.
        invalidateAll();
    }

    /**
     * Assigns 0x8 instead of OR-ing it in, so any pending include bits are replaced; for example,
     * 0x3 becomes 0x8. Each include is then invalidated and one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        photoBlock.invalidateAll();
        politicalAlignmentInclude.invalidateAll();
        traitBlock.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when a local bit is set or any include reports pending work. The include checks
     * run outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (photoBlock.hasPendingBindings()) {
            return true;
        }
        if (politicalAlignmentInclude.hasPendingBindings()) {
            return true;
        }
        if (traitBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // The layout declares no variables; every id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Gives all three includes the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        photoBlock.setLifecycleOwner(lifecycleOwner);
        politicalAlignmentInclude.setLifecycleOwner(lifecycleOwner);
        traitBlock.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Case 0 is the trait block, 1 political alignment and 2 the photo block; other ids return
     * false. True makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTraitBlock((com.prilaren.databinding.ItemCommentUserTraitDarkBinding) object, fieldId);
            case 1 :
                return onChangePoliticalAlignmentInclude((com.prilaren.databinding.ListItemExtendedInfoPoliticalAlignmentBinding) object, fieldId);
            case 2 :
                return onChangePhotoBlock((com.prilaren.databinding.ItemCommentUserPhotoChatBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, a change of the whole object, by setting 0x1; property-specific
     * ids return false.
     */
    private boolean onChangeTraitBlock(com.prilaren.databinding.ItemCommentUserTraitDarkBinding ItemCommentUserTraitDark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, using bit 0x2.
     */
    private boolean onChangePoliticalAlignmentInclude(com.prilaren.databinding.ListItemExtendedInfoPoliticalAlignmentBinding ListItemExtendedInfoPoliticalAlignmentInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, using bit 0x4.
     */
    private boolean onChangePhotoBlock(com.prilaren.databinding.ItemCommentUserPhotoChatBinding ItemCommentUserPhotoChat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Resets the flags before forwarding. Executes each include's pending bindings immediately if
     * it has any. A change arriving after the reset sets a new bit and schedules another pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(photoBlock);
        executeBindingsOn(politicalAlignmentInclude);
        executeBindingsOn(traitBlock);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): traitBlock
        flag 1 (0x2L): politicalAlignmentInclude
        flag 2 (0x4L): photoBlock
        flag 3 (0x8L): null
    flag mapping end*/
}
