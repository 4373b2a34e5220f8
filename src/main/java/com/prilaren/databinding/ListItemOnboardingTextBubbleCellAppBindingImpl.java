/*
 * Builds the text bubble cell binding. A static table maps nine view ids to slots 1 to 9,
 * mapBindings fills a ten-slot array from the inflated tree, and the base constructor receives
 * each slot cast to its widget type. The layout has no variables or observed fields. The
 * dirty-flag word therefore only records whether a pass is pending: invalidateAll sets one bit and
 * executeBindings clears it under a lock on this object.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatEditText;

import com.prilaren.R;

public class ListItemOnboardingTextBubbleCellAppBindingImpl extends ListItemOnboardingTextBubbleCellAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are assigned from 1 because slot 0 holds the root. For example, the bubble label
        // with id text_bubble_label goes to slot 9.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.field_label, 2);
        sViewsWithIds.put(R.id.field_subtitle, 3);
        sViewsWithIds.put(R.id.help_button, 4);
        sViewsWithIds.put(R.id.warning_icon, 5);
        sViewsWithIds.put(R.id.char_count, 6);
        sViewsWithIds.put(R.id.text_bubble, 7);
        sViewsWithIds.put(R.id.text_bubble_icon, 8);
        sViewsWithIds.put(R.id.text_bubble_label, 9);
    }

    public ListItemOnboardingTextBubbleCellAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemOnboardingTextBubbleCellAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the constructor's parameter order, not the slot order. charCount comes
        // first from slot 6, and warningIcon comes last from slot 5.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (EmojiAppCompatEditText) bindings[3]
            , (LinearLayout) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatImageView) bindings[5]
            );
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // The first pass is scheduled here so hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with the single invalidate bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock, matching the writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so a pass consists only of resetting the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
