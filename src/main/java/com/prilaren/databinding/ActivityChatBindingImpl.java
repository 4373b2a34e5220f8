/*
 * Concrete binding for activity_chat that locates each view by slot number, passes the views to
 * the parent constructor, and tracks when the included options drop-down binding needs refreshing.
 * Static tables map resource ids to slots 3 through 20 and place the included layout's binding in
 * slot 2, inside slot 1. mapBindings fills a 21-slot array from these tables on each construction.
 * Dirty state lives in mDirtyFlags: invalidateAll and child change notifications set bits,
 * hasPendingBindings reads them together with the child's state, and executeBindings clears them
 * and then runs the child. No expressions are evaluated here; the only binding work is passing
 * through to the child.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.BR;
import com.prilaren.R;

public class ActivityChatBindingImpl extends ActivityChatBinding {

    /**
     * Both tables are built once in the static block and shared by every instance.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 slots, numbered 0 to 20. Slot 0 is the root and slot 1 is the container holding the
        // include; neither appears in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The three arrays are parallel, one entry per include. The include sits inside slot 1's
        // view, and its binding, built from item_chat_options_drop_down, goes to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"item_chat_options_drop_down"},
            new int[] {2},
            new int[] {R.layout.item_chat_options_drop_down});
        // Views found by resource id rather than by binding tag. Each value is the array slot the
        // constructor reads back; for example, R.id.btn_send lands in slot 14 and becomes btnSend.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_messages_layout, 3);
        sViewsWithIds.put(R.id.profile_image_main, 4);
        sViewsWithIds.put(R.id.timer_img, 5);
        sViewsWithIds.put(R.id.tv_you_matched_with, 6);
        sViewsWithIds.put(R.id.tv_matched_date, 7);
        sViewsWithIds.put(R.id.messages_list, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.inputBar, 10);
        sViewsWithIds.put(R.id.gif_icon, 11);
        sViewsWithIds.put(R.id.input_divider, 12);
        sViewsWithIds.put(R.id.input, 13);
        sViewsWithIds.put(R.id.btn_send, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.match, 16);
        sViewsWithIds.put(R.id.small_profile_image_container, 17);
        sViewsWithIds.put(R.id.profile_image, 18);
        sViewsWithIds.put(R.id.conversation_name, 19);
        sViewsWithIds.put(R.id.close_open_chat_options, 20);
    }

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor so that its array can be passed in as an
        // argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is a single local field, id 0 in onFieldChange, used for the included binding. The
        // casts read slots in the parent's parameter order, so changing this list, the parameter
        // list or the id table independently assigns views to the wrong fields.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.prilaren.databinding.ItemChatOptionsDropDownBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.emoji.widget.EmojiAppCompatEditText) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.stfalcon.chatkit.messages.MessagesList) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[18]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.prilaren.chat.views.TimerCircle) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Registers the included binding as a child, so its changes come back through
        // onFieldChange and it rebinds with this one.
        setContainedBinding(this.chatOptionsDropDown);
        // Clears the binding tags through which slots 0 and 1 were found.
        this.chatOptionsDropDownContainer.setTag(null);
        this.chatRoot.setTag(null);
        // Tags the root with this binding so that a later lookup on the same view finds it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate bit and queues
        // the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock.
        synchronized(this) {
                // 0x2L is flag 1, the invalidate-all bit; plain assignment also drops any pending
                // flag 0.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so it rebinds even when nothing in it changed.
        chatOptionsDropDown.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; pending work in the included layout counts as pending here.
        if (chatOptionsDropDown.hasPendingBindings()) {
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
        // Passed down so the included binding uses the same lifecycle owner as this one.
        chatOptionsDropDown.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding registered by setContainedBinding; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeChatOptionsDropDown((com.prilaren.databinding.ItemChatOptionsDropDownBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatOptionsDropDown(com.prilaren.databinding.ItemChatOptionsDropDownBinding ChatOptionsDropDown, int fieldId) {
        switch (fieldId) {
            // Only the catch-all field id marks this binding dirty, by setting flag 0 (0x1L) and
            // returning true so the base class schedules a rebind. Any specific field id from the
            // child falls through and returns false.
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
        // Flags are cleared under the lock before work starts, so a change that arrives during the
        // child pass sets a fresh bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's own pending bindings run now, in this same pass.
        executeBindingsOn(chatOptionsDropDown);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatOptionsDropDown
        flag 1 (0x2L): null
    flag mapping end*/
}
