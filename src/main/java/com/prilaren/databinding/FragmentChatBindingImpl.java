/*
 * Concrete binding for the chat layout, which has no variables or expressions of its own. The
 * static tables lay out a 19-entry array: index 0 is the root, index 1 the card that holds the
 * include, index 2 the included input bar binding, and indexes 3 to 18 the views with ids. The
 * constructor casts these into the base fields, links the included binding and requests a first
 * pass. Each pass then only resets the dirty flags and runs the input bar's pending bindings. The
 * flags live in one long guarded by the instance lock.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.BR;

public class FragmentChatBindingImpl extends FragmentChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside view 1, the input card, rather than the root. Its binding takes
        // slot 2 of the 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"item_input_bar"},
            new int[] {2},
            new int[] {com.prilaren.R.layout.item_input_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The id slots start at 3 because slots 0 to 2 are taken. For instance, messages_list maps
        // to bindings[6], which is cast to MessagesList.
        sViewsWithIds.put(com.prilaren.R.id.no_messages_layout, 3);
        sViewsWithIds.put(com.prilaren.R.id.tv_you_matched_with, 4);
        sViewsWithIds.put(com.prilaren.R.id.tv_matched_date, 5);
        sViewsWithIds.put(com.prilaren.R.id.messages_list, 6);
        sViewsWithIds.put(com.prilaren.R.id.toolbar, 7);
        sViewsWithIds.put(com.prilaren.R.id.back, 8);
        sViewsWithIds.put(com.prilaren.R.id.match, 9);
        sViewsWithIds.put(com.prilaren.R.id.small_profile_image_container, 10);
        sViewsWithIds.put(com.prilaren.R.id.profile_image, 11);
        sViewsWithIds.put(com.prilaren.R.id.conversation_name, 12);
        sViewsWithIds.put(com.prilaren.R.id.open_chat_options, 13);
        sViewsWithIds.put(com.prilaren.R.id.open_video_chat_modal, 14);
        sViewsWithIds.put(com.prilaren.R.id.vid_chat_info_container, 15);
        sViewsWithIds.put(com.prilaren.R.id.vid_chat_info_scroll, 16);
        sViewsWithIds.put(com.prilaren.R.id.vid_chat_rate_call_container, 17);
        sViewsWithIds.put(com.prilaren.R.id.vid_chat_rate_call_scroll, 18);
    }

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 19 must equal the IncludedLayouts size and exceed every index in the tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local field 0, reserved for inputBarInclude.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.prilaren.databinding.ItemInputBarBinding) bindings[2]
            , (com.github.captain_miao.optroundcardview.OptRoundCardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.stfalcon.chatkit.messages.MessagesList) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.prilaren.ui.TopCropCircularImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            );
        // chatRoot is bindings[0], the root. This line and the inputCard line below clear the tags
        // used to find those views during mapping.
        this.chatRoot.setTag(null);
        // Links the included binding so it is rebound as part of this binding's passes.
        setContainedBinding(this.inputBarInclude);
        this.inputCard.setTag(null);
        setRootTag(root);
        // The field initializer left the flags at all ones. This call overwrites them with 0x2 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. The input bar is invalidated as well, so both
                // sides rebind on the same pass.
                mDirtyFlags = 0x2L;
        }
        inputBarInclude.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the input bar counts as pending here, since this binding's
        // executeBindings runs it.
        if (inputBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        inputBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInputBarInclude((com.prilaren.databinding.ItemInputBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputBarInclude(com.prilaren.databinding.ItemInputBarBinding InputBarInclude, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1. Changes to a single property of the
        // input bar return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags first lets an invalidation that arrives during the pass set new
            // bits and cause another pass.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the pass only executes the input bar's
        // pending bindings.
        executeBindingsOn(inputBarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputBarInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
