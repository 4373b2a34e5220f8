/*
 * Concrete binding for the white-background comment card. It resolves the layout's views into a
 * slot array once and hands them to the abstract parent. It also coordinates the three included
 * bindings. The layout has no variables, so its own binding pass only clears state and forwards to
 * those includes. mDirtyFlags is the shared state: bits 0 to 2 record a whole-object change
 * signalled by an include, and bit 3 marks a full invalidation. After construction, each read or
 * write of the flags happens under synchronized(this). invalidateAll, setLifecycleOwner and
 * hasPendingBindings each forward to all three includes, so the card and its children rebind
 * together.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemIncomingCommentCardBackgroundWhiteBindingImpl extends ItemIncomingCommentCardBackgroundWhiteBinding {

    /**
     * Describes the layouts included inside slot 1, which is commentContainer. It also records the
     * slots where mapBindings stores their bindings; 13 is the total slot count.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The three arrays line up by position. Photo chat goes to slot 2, political alignment to
        // slot 3 and trait dark to slot 4, matching the casts in the private constructor.
        sIncludes.setIncludes(1, 
            new String[] {"item_comment_user_photo_chat", "list_item_extended_info_political_alignment", "item_comment_user_trait_dark"},
            new int[] {2, 3, 4},
            new int[] {com.prilaren.R.layout.item_comment_user_photo_chat, com.prilaren.R.layout.list_item_extended_info_political_alignment, com.prilaren.R.layout.item_comment_user_trait_dark});
        // Id-only views get fixed slots 5 to 12 so the constructor can pick them out of the array.
        // A slot changed here must also change in the matching cast below.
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
     * Root ConstraintLayout from slot 0, held so its tag can be cleared after mapping.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree once and fills a 13-entry array indexed as in sIncludes and
     * sViewsWithIds. The private constructor then consumes that array.
     */
    public ItemIncomingCommentCardBackgroundWhiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemIncomingCommentCardBackgroundWhiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local fields, one per include, matching cases 0 to 2 in
        // onFieldChange. Each argument casts a fixed slot; for example, slot 8 becomes the Barrier
        // and slot 12 the comment text.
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
        // mapBindings finds these views by the tags the library put on them in the layout. Once
        // the views are resolved, the tags are cleared so the views' tag slot is free for other
        // use.
        this.commentContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks each include as contained in this binding, so a rebind request from an include is
        // routed through this one.
        setContainedBinding(this.photoBlock);
        setContainedBinding(this.politicalAlignmentInclude);
        setContainedBinding(this.traitBlock);
        // Stores this binding on the root view, which is how bind and DataBindingUtil.getBinding
        // find it again later.
        setRootTag(root);
        // Ensures the first scheduled pass runs even though no variable has been set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with bit 3 rather than OR-ing it in, so pending include bits are
     * dropped; for example, 0x5 becomes 0x8. It then invalidates each include and schedules a
     * single rebind.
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
     * Returns true if any local bit is set or any include still has pending work. The includes are
     * queried after the lock is released.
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
     * Passes the same owner to all three includes, so observation inside them follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        photoBlock.setLifecycleOwner(lifecycleOwner);
        politicalAlignmentInclude.setLifecycleOwner(lifecycleOwner);
        traitBlock.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId picks the include: 0 is trait block, 1 is political alignment and 2 is photo
     * block. Any other id returns false. A true result tells the base class to schedule a rebind.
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
     * Only fieldId 0, the whole-object change, sets bit 0x1. A change to a single property returns
     * false and triggers nothing here.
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
     * Same rule as the trait block, using bit 0x2.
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
     * Clears every bit first, then runs any pending bindings of the includes right away instead of
     * waiting for their own frame. A change that lands after the clear sets a fresh bit and leads
     * to another pass.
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
