/*
 * Concrete binding for activity_its_mutual that locates its views and hands them to the
 * superclass. The static id table maps 21 view ids to array slots 1 to 21, with slot 0 holding the
 * root, and mapBindings fills a 22-slot array from it. There are no variables and no observed
 * fields, so the bind cycle only tracks whether a first pass is pending. invalidateAll sets a
 * dirty bit, hasPendingBindings reports it, and executeBindings clears it without touching any
 * view.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityItsMutualBindingImpl extends ActivityItsMutualBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets a null include table.
        sIncludes = null;
        // Each value is the slot the view lands in, and the constructor below reads those slots
        // back by number.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prilaren.R.id.img_me_container, 1);
        sViewsWithIds.put(com.prilaren.R.id.img_me, 2);
        sViewsWithIds.put(com.prilaren.R.id.img_them_container, 3);
        sViewsWithIds.put(com.prilaren.R.id.img_them, 4);
        sViewsWithIds.put(com.prilaren.R.id.white_background_for_animation, 5);
        sViewsWithIds.put(com.prilaren.R.id.bottom_container_top_shadow, 6);
        sViewsWithIds.put(com.prilaren.R.id.its_mutual_bottom_container, 7);
        sViewsWithIds.put(com.prilaren.R.id.back_nav, 8);
        sViewsWithIds.put(com.prilaren.R.id.its_mutual_text2, 9);
        sViewsWithIds.put(com.prilaren.R.id.meet_your_match2, 10);
        sViewsWithIds.put(com.prilaren.R.id.reply_input_container, 11);
        sViewsWithIds.put(com.prilaren.R.id.reply, 12);
        sViewsWithIds.put(com.prilaren.R.id.reply_send, 13);
        sViewsWithIds.put(com.prilaren.R.id.matched_at, 14);
        sViewsWithIds.put(com.prilaren.R.id.its_mutual_icon, 15);
        sViewsWithIds.put(com.prilaren.R.id.fire_works, 16);
        sViewsWithIds.put(com.prilaren.R.id.container, 17);
        sViewsWithIds.put(com.prilaren.R.id.its_mutual_text, 18);
        sViewsWithIds.put(com.prilaren.R.id.message_user, 19);
        sViewsWithIds.put(com.prilaren.R.id.tip, 20);
        sViewsWithIds.put(com.prilaren.R.id.close, 21);
    }
    // all bits set until the first bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityItsMutualBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one more than the highest slot, 21, so every mapped index fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityItsMutualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. The casts follow the superclass parameter
        // order rather than slot order, so backNav comes from slot 8 and the root from slot 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.emoji.widget.EmojiAppCompatEditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the tag mapBindings used to find the root; setRootTag then stores this binding on
        // the root view.
        this.itsMutualRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single bit; any nonzero value counts
                // as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist here, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field is ever registered, so there is never a change
        // to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock pairs with the read in hasPendingBindings, which then
        // reports false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
