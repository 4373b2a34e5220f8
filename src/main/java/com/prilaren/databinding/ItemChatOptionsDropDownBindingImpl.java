/*
 * Concrete binding for the chat options drop-down, which has no variables or expressions and only
 * resolves the root and three row views. The constructor fills a four-slot array through
 * mapBindings, and a binding pass just clears the dirty flags.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilaren.R;

public class ItemChatOptionsDropDownBindingImpl extends ItemChatOptionsDropDownBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1–3 hold the rows located by id. Slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.view_profile, 1);
        sViewsWithIds.put(R.id.unmatch, 2);
        sViewsWithIds.put(R.id.report, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // each bit represents if a variable change.
    private long mDirtyFlags = 0xffffffffffffffffL;
    public ItemChatOptionsDropDownBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChatOptionsDropDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The rows are passed in report, unmatch, viewProfile order to match the parent
        // constructor, which is why the slots appear as 3, 2, 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x1, so hasPendingBindings reports true until the first pass clears it.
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
        // With nothing to bind, the pass only resets the flags, under the same lock the other
        // methods use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
