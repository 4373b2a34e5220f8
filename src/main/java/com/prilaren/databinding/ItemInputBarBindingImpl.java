/*
 * Builds an ItemInputBarBinding over an inflated input bar by mapping its root and three id-tagged
 * views into a four-slot array. The root itself is stored as the inputBar field, so no separate
 * root field is kept. With nothing observed and no variables, the single dirty bit only records
 * pending rebind requests, and executeBindings clears it.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatEditText;

import com.prilaren.R;

public class ItemInputBarBindingImpl extends ItemInputBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The input bar layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input, 1);
        sViewsWithIds.put(R.id.gif_icon, 2);
        sViewsWithIds.put(R.id.btn_send, 3);
    }

    public ItemInputBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 for the root plus one each for input, gif_icon and btn_send, matching the
        // id table values 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemInputBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. bindings[0] is the root, passed as inputBar.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (EmojiAppCompatEditText) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the root's tag after mapping. Since the root is inputBar, this is the only tag
        // reset.
        this.inputBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for a full invalidation.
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
        // Nothing is observed, so no change ever dirties the binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; any id reports true without any effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag completes the pass; no view values are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
