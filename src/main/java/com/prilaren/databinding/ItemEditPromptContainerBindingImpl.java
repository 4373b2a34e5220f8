/*
 * Maps an inflated edit-prompt view tree onto the four fields of ItemEditPromptContainerBinding
 * and tracks pending rebinds with mDirtyFlags. The layout declares no variables or expressions, so
 * a rebind only clears the flags and never touches a view.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilaren.R;

public class ItemEditPromptContainerBindingImpl extends ItemEditPromptContainerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.edit_button, 2);
        sViewsWithIds.put(R.id.prompt_answer, 3);
    }

    /**
     * All bits start set, so a new binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemEditPromptContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemEditPromptContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the id map: slot 2 becomes editButton and slot 1 becomes title, matching
        // the constructor's field order rather than slot order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (LinearLayout) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]
        );
        // Clears the root tag that mapBindings read, before setRootTag records this binding there.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is reported as set without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
