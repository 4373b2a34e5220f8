/*
 * Binds the legal-text item layout, which has a title text view and a description text view inside
 * a root ConstraintLayout. The public constructor walks the inflated view tree once with
 * mapBindings and fills a three-slot array. The private constructor passes those slots to the
 * superclass. The layout has no variables or expressions, so dirty tracking uses a single bit:
 * invalidateAll sets it and asks for a rebind, and executeBindings only clears it.
 */
package com.prilaren.dates.datessdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

public class ItemExperienceLegalTextBindingImpl extends ItemExperienceLegalTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is the array slot the private constructor reads. Slot 0 belongs to the
        // root view, so the ids start at 1, and the size passed to mapBindings must be one more
        // than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.legal_text_title, 1);
        sViewsWithIds.put(R.id.legal_text_desc, 2);
    }

    /**
     * Every bit starts set, so hasPendingBindings already reports true before the constructor
     * reaches its own invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemExperienceLegalTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemExperienceLegalTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );

        // Clears the layout tag on the root, then registers this binding on the root view so a
        // later bind call on that view can find it.
        this.root.setTag(null);
        setRootTag(root);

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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
