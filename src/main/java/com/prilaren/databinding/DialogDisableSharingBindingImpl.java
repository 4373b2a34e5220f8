/*
 * Concrete binding that locates the five identified views of the disable-sharing dialog plus its
 * root and passes them to DialogDisableSharingBinding. The static id table tells mapBindings which
 * slot each view goes in. The class binds no variables and watches no fields, so its dirty flag
 * only records that a rebind was requested and is cleared when one runs.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.prilaren.R;

public class DialogDisableSharingBindingImpl extends DialogDisableSharingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 for the identified views; slot 0 is kept for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container_view, 1);
        sViewsWithIds.put(R.id.disable_sharing_title, 2);
        sViewsWithIds.put(R.id.disable_sharing_desc, 3);
        sViewsWithIds.put(R.id.disable_sharing_tip, 4);
        sViewsWithIds.put(R.id.continue_btn, 5);
    }

    /**
     * Starts with all bits set so the binding is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public DialogDisableSharingBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 6 slots: the five mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogDisableSharingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ordered to match the superclass parameters; bindings[5], continue_btn, becomes
        // continueBtn, the second view argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Removes the layout's tag from the root before setRootTag stores this binding on it.
        this.root.setTag(null);
        setRootTag(root);
        // Queues the first rebind so hasPendingBindings stays true until executeBindings clears
        // the flag.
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
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id although there is nothing to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; the call only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never triggers a rebind.
        return false;
    }
}
