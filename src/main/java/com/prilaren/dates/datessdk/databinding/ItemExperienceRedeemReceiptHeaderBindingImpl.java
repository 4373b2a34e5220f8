/*
 * Concrete binding for the redeem-receipt header layout. The public constructor maps the four id'd
 * views plus the root into a five-slot array, and the private constructor casts them into the
 * superclass fields. The layout declares no variables, so dirty state is one bit: set by
 * invalidateAll and cleared by executeBindings. setVariable and onFieldChange hold no state.
 */
package com.prilaren.dates.datessdk.databinding;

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

import com.prilaren.dates.datessdk.R;

public class ItemExperienceRedeemReceiptHeaderBindingImpl extends ItemExperienceRedeemReceiptHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 4 and the root takes slot 0, which matches the size 5 given to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.redeem_label, 1);
        sViewsWithIds.put(R.id.help_button, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    /**
     * All bits set, so a rebind counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ItemExperienceRedeemReceiptHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemExperienceRedeemReceiptHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters. close is read from slot 3 and redeemLabel from
        // slot 1, so these indices must track the numbers in sViewsWithIds.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (View) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );

        // Drops the root's layout tag and attaches this binding to the root view for later
        // lookups.
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit before requesting a rebind, so hasPendingBindings
                // reads true until executeBindings clears it.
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
