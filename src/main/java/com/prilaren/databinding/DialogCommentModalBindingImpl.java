/*
 * Maps the comment dialog's inflated tree into the typed fields of DialogCommentModalBinding and
 * keeps one nested binding in step with it. A 28-slot table puts the root in slot 0, containerView
 * in slot 1, the included political-alignment binding in slot 2 and 25 id'd views in slots 3 to
 * 27. The private constructor casts these into the parent. The included binding is the only
 * observed field: a change in it sets dirty bit 0, while invalidateAll sets bit 1. executeBindings
 * clears both bits and then runs the nested binding's pass.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.BR;

public class DialogCommentModalBindingImpl extends DialogCommentModalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 28 matches the array size given to mapBindings, covering slots 0 to 27.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Declares that the view in slot 1 contains one include of the named layout. That
        // include's binding goes into slot 2 instead of a View.
        sIncludes.setIncludes(1, 
            new String[] {"list_item_extended_info_political_alignment_no_margin"},
            new int[] {2},
            new int[] {com.prilaren.R.layout.list_item_extended_info_political_alignment_no_margin});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prilaren.R.id.prompt_title, 3);
        sViewsWithIds.put(com.prilaren.R.id.prompt_answer, 4);
        sViewsWithIds.put(com.prilaren.R.id.liked_prompt_group, 5);
        sViewsWithIds.put(com.prilaren.R.id.photo, 6);
        sViewsWithIds.put(com.prilaren.R.id.liked_trait_container, 7);
        sViewsWithIds.put(com.prilaren.R.id.trait_icon, 8);
        sViewsWithIds.put(com.prilaren.R.id.trait_title, 9);
        sViewsWithIds.put(com.prilaren.R.id.trait_desc, 10);
        sViewsWithIds.put(com.prilaren.R.id.liked_content_barrier, 11);
        sViewsWithIds.put(com.prilaren.R.id.comment_edit_text, 12);
        sViewsWithIds.put(com.prilaren.R.id.commentCharactersRemaining, 13);
        sViewsWithIds.put(com.prilaren.R.id.sendButton, 14);
        sViewsWithIds.put(com.prilaren.R.id.boost_icon, 15);
        sViewsWithIds.put(com.prilaren.R.id.boost_count, 16);
        sViewsWithIds.put(com.prilaren.R.id.boost_title, 17);
        sViewsWithIds.put(com.prilaren.R.id.boost_desc, 18);
        sViewsWithIds.put(com.prilaren.R.id.boost_cancel_btn, 19);
        sViewsWithIds.put(com.prilaren.R.id.boost_layout, 20);
        sViewsWithIds.put(com.prilaren.R.id.info_icon, 21);
        sViewsWithIds.put(com.prilaren.R.id.tip, 22);
        sViewsWithIds.put(com.prilaren.R.id.tip_group, 23);
        sViewsWithIds.put(com.prilaren.R.id.bottom_margin, 24);
        sViewsWithIds.put(com.prilaren.R.id.cancel_button, 25);
        sViewsWithIds.put(com.prilaren.R.id.loader, 26);
        sViewsWithIds.put(com.prilaren.R.id.lottie_loader, 27);
    }

    public DialogCommentModalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and fills each slot from the view tags, the id
        // table and the include declaration above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private DialogCommentModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, local id 0, which is the included binding. The cast order follows
        // the parent's alphabetical parameters: for example, slot 19 (boostCancelBtn) comes first
        // and slot 0 (root) comes near the end.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.view.View) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.emoji.widget.EmojiAppCompatEditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (com.prilaren.helper.mutualcommonandnetworking.ui.TopCropImageView) bindings[6]
            , (com.prilaren.databinding.ListItemExtendedInfoPoliticalAlignmentNoMarginBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.containerView.setTag(null);
        // Links the nested binding to this one, so its rebind requests go through this binding
        // instead of being scheduled on their own.
        setContainedBinding(this.politicalAlignmentInclude);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the whole-layout flag. Assigning rather than OR-ing drops a pending bit
                // 0, because a full pass covers it anyway.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so both trees rebind and not just this one.
        politicalAlignmentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, so anyone waiting on this
        // binding also waits for the include.
        if (politicalAlignmentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle owner as this binding.
        politicalAlignmentInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the included binding. Any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePoliticalAlignmentInclude((com.prilaren.databinding.ListItemExtendedInfoPoliticalAlignmentNoMarginBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePoliticalAlignmentInclude(com.prilaren.databinding.ListItemExtendedInfoPoliticalAlignmentNoMarginBinding PoliticalAlignmentInclude, int fieldId) {
        switch (fieldId) {
            // BR._all covers any change in the nested binding, and returning true asks for a
            // rebind. Other field ids fall through to false.
            case BR._all: {
                synchronized(this) {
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
            // The flags are cleared before the nested pass runs. A change raised during that pass
            // therefore sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(politicalAlignmentInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): politicalAlignmentInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
