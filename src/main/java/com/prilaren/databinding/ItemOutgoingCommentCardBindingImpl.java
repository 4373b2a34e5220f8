/*
 * Wraps an inflated outgoing-comment card so its views are reachable as typed fields, and keeps
 * two nested bindings in step with the card: the photo block and the political-alignment include.
 * The constructor maps the view tree into a 15-slot array, passes the slots to the superclass,
 * registers both includes and invalidates everything so the first pass binds. The card binds no
 * variables of its own. Its dirty-flag long only records whether the card or either include needs
 * a rebind, and executeBindings clears it and then forwards the work to each include. All reads
 * and writes of the flags synchronize on the instance.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prilaren.R;

public class ItemOutgoingCommentCardBindingImpl extends ItemOutgoingCommentCardBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 15 here must equal the slot count given to mapBindings: slot 0 is the root, 1–3 are
        // the container and its two includes, and 4–14 are the id'd views below.
        sIncludes = new IncludedLayouts(15);
        // Both layouts are included inside slot 1, the comment container. Their bindings land in
        // slots 2 and 3, in the same order as the layout names, so the photo block is 2 and the
        // alignment include is 3.
        sIncludes.setIncludes(1, 
            new String[] {"item_comment_user_photo_chat", "list_item_extended_info_political_alignment_white"},
            new int[] {2, 3},
            new int[] {R.layout.item_comment_user_photo_chat,
                R.layout.list_item_extended_info_political_alignment_white});
        // Maps each view id to its slot, so mapBindings can place views found by id at indices
        // 4–14. For example, comment_text goes to slot 14, which the constructor casts to
        // AppCompatTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prompt_answer_block, 4);
        sViewsWithIds.put(R.id.quotation_marks, 5);
        sViewsWithIds.put(R.id.prompt_answer, 6);
        sViewsWithIds.put(R.id.trait_block, 7);
        sViewsWithIds.put(R.id.trait_icon, 8);
        sViewsWithIds.put(R.id.trait_text, 9);
        sViewsWithIds.put(R.id.comment_barrier, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.note_icon, 12);
        sViewsWithIds.put(R.id.liked_you_text, 13);
        sViewsWithIds.put(R.id.comment_text, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOutgoingCommentCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns an array indexed by slot. The private
        // constructor only casts entries, so a slot number that disagrees with the tables above
        // yields a wrong view or a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemOutgoingCommentCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, for the two includes that onFieldChange observes as
        // fields 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.prilaren.databinding.ItemCommentUserPhotoChatBinding) bindings[2]
            , (com.prilaren.databinding.ListItemExtendedInfoPoliticalAlignmentWhiteBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the layout tags that mapBindings used to find these views, so the tags are not
        // left on the views.
        this.commentContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the includes as contained bindings ties their pending work to this card's
        // rebind.
        setContainedBinding(this.photoBlock);
        setContainedBinding(this.politicalAlignmentInclude);
        // Stores this binding on the root view, so later lookups for the same view return this
        // instance.
        setRootTag(root);
        // Without this call nothing is dirty, and the first executePendingBindings would skip the
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is flag 2, the whole-card flag. Plain assignment replaces any include bits,
                // since a full rebind covers them.
                mDirtyFlags = 0x4L;
        }
        // Each include is invalidated as well, so its own views rebind with the card.
        photoBlock.invalidateAll();
        politicalAlignmentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The card's flags are checked first and then each include in turn. Any pending work
            // in any of the three reports true.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted, true is returned and the value is
        // dropped.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to both includes, so they share the card's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        photoBlock.setLifecycleOwner(lifecycleOwner);
        politicalAlignmentInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the alignment include (flag 0x1) and field 1 the photo block (flag 0x2). Any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePoliticalAlignmentInclude((com.prilaren.databinding.ListItemExtendedInfoPoliticalAlignmentWhiteBinding) object, fieldId);
            case 1 :
                return onChangePhotoBlock((com.prilaren.databinding.ItemCommentUserPhotoChatBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePoliticalAlignmentInclude(com.prilaren.databinding.ListItemExtendedInfoPoliticalAlignmentWhiteBinding PoliticalAlignmentInclude, int fieldId) {
        // Only fieldId 0 sets the dirty bit and asks for a rebind. Any other field change returns
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePhotoBlock(com.prilaren.databinding.ItemCommentUserPhotoChatBinding PhotoBlock, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before forwarding. executeBindingsOn then runs each include's
            // pending bindings in order: photo block, then alignment.
            mDirtyFlags = 0;
        }
        executeBindingsOn(photoBlock);
        executeBindingsOn(politicalAlignmentInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): politicalAlignmentInclude
        flag 1 (0x2L): photoBlock
        flag 2 (0x4L): null
    flag mapping end*/
}
