/*
 * Binds the incoming comment card layout to its views and to two nested layout bindings, and
 * passes invalidation, pending-work checks and lifecycle owners on to those nested bindings. The
 * static tables tell mapBindings which slot of a 13-slot array each view fills, and the private
 * constructor casts those slots into the superclass fields. A three-bit dirty mask records pending
 * work: 0x1 when traitBlock reports a change, 0x2 when politicalAlignmentInclude does, and 0x4 for
 * a full invalidation. executeBindings clears the mask and then runs both nested bindings; the
 * card itself binds no variables.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilaren.R;

public class ItemIncomingCommentCardFullWidthPhotoBindingImpl extends ItemIncomingCommentCardFullWidthPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots: 0 is the root, 1 the comment container, 2 and 3 the included layouts,
        // and 4 to 12 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Layouts included inside the view at slot 1 are stored in slots 2 and 3, in the same
        // order as the names and layout ids given here.
        sIncludes.setIncludes(1, 
            new String[] {"list_item_extended_info_political_alignment", "item_comment_user_trait_dark"},
            new int[] {2, 3},
            new int[] {R.layout.list_item_extended_info_political_alignment,
                R.layout.item_comment_user_trait_dark});
        // These views have ids but no binding expressions, so they only need to be found and
        // stored, in slots 4 through 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prompt_answer_block, 4);
        sViewsWithIds.put(R.id.quotation_marks, 5);
        sViewsWithIds.put(R.id.prompt_answer, 6);
        sViewsWithIds.put(R.id.prompt_photo, 7);
        sViewsWithIds.put(R.id.comment_barrier, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.note_icon, 10);
        sViewsWithIds.put(R.id.liked_you_text, 11);
        sViewsWithIds.put(R.id.comment_text, 12);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemIncomingCommentCardFullWidthPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 must equal the IncludedLayouts size and the highest slot used plus one (12
        // + 1). A smaller count would leave no room for the views stored last.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemIncomingCommentCardFullWidthPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one for each nested binding; onFieldChange
        // relies on their ids being 0 and 1. The casts must follow the superclass constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 2
            , (Barrier) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[12]
            , (View) bindings[9]
            , (AppCompatTextView) bindings[11]
            , (AppCompatImageView) bindings[10]
            , (ListItemExtendedInfoPoliticalAlignmentBinding) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[5]
            , (ItemCommentUserTraitDarkBinding) bindings[3]
            );
        this.commentContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each nested binding to this one as its container, so the two bindings are managed
        // as part of this card.
        setContainedBinding(this.politicalAlignmentInclude);
        setContainedBinding(this.traitBlock);
        setRootTag(root);
        // Marks everything dirty right away, so the first rebind also binds the nested layouts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any partial flags with the
                // full-invalidation bit, which sits above the two per-include bits.
                mDirtyFlags = 0x4L;
        }
        // The nested bindings are invalidated before the rebind request, so the coming pass finds
        // them dirty too.
        politicalAlignmentInclude.invalidateAll();
        traitBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card has work pending if its own mask is set or if either nested binding has work
        // pending; only when all three checks fail is false returned.
        if (politicalAlignmentInclude.hasPendingBindings()) {
            return true;
        }
        if (traitBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        politicalAlignmentInclude.setLifecycleOwner(lifecycleOwner);
        traitBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is traitBlock and 1 is politicalAlignmentInclude. Any other id returns
        // false, meaning nothing was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeTraitBlock((ItemCommentUserTraitDarkBinding) object, fieldId);
            case 1 :
                return onChangePoliticalAlignmentInclude((ListItemExtendedInfoPoliticalAlignmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTraitBlock(ItemCommentUserTraitDarkBinding TraitBlock, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps bits set by earlier changes. For example, a political alignment
                    // change (0x2) followed by a trait change gives 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePoliticalAlignmentInclude(ListItemExtendedInfoPoliticalAlignmentBinding PoliticalAlignmentInclude, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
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
            // The mask is cleared without being read, because the card's only work is to run both
            // nested bindings, which happens on every pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(politicalAlignmentInclude);
        executeBindingsOn(traitBlock);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as accepted and nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
