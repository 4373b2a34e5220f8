/*
 * Concrete binding for the call-rating modal, which has no variables, expressions or included
 * layouts. mapBindings fills a 9-entry array from the id table. Index 0 is the root FrameLayout,
 * which is kept in a private field because the base class has no field for it. Indexes 1 to 8 are
 * the views passed to the base constructor. A rebind pass only clears the single dirty flag.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCallRatingModalBindingImpl extends FragmentCallRatingModalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, info_modal lands at bindings[1], which the constructor casts to
        // ConstraintLayout for infoModal.
        sViewsWithIds.put(com.prilaren.R.id.info_modal, 1);
        sViewsWithIds.put(com.prilaren.R.id.chat_feedback_cancel_image_button, 2);
        sViewsWithIds.put(com.prilaren.R.id.chat_feedback_head_title, 3);
        sViewsWithIds.put(com.prilaren.R.id.chat_feedback_emoji_image, 4);
        sViewsWithIds.put(com.prilaren.R.id.chat_feedback_statement, 5);
        sViewsWithIds.put(com.prilaren.R.id.chat_feedback_seekbar, 6);
        sViewsWithIds.put(com.prilaren.R.id.shipper_field, 7);
        sViewsWithIds.put(com.prilaren.R.id.chat_feedback_continue_button, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentCallRatingModalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCallRatingModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.SeekBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's mapping tag once the view has been located.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer left the flags at all ones. This call overwrites them with 0x1 and
        // requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist here, so nothing is stored and every id is reported as set.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all a pass does. It makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
