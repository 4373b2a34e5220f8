/*
 * Concrete binding for the saved credit card row. A static table gives each of the six ID'd views
 * a slot, the public constructor fills a seven-slot array from the root, and the private
 * constructor casts each slot to the type its field expects. With no variables or observed fields,
 * the dirty flag only tracks whether a rebind was requested.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemSavedCreditCardBindingImpl extends ListItemSavedCreditCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The private constructor reads these slot numbers back: credit_card_image maps to 3, and
        // bindings[3] becomes the creditCardImage argument, the first in the parent's constructor.
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.selected_image, 1);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.full_name_label, 2);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.credit_card_image, 3);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.credit_card_info_label, 4);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.expiration_label, 5);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.more_options_button, 6);
    }

    public ListItemSavedCreditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemSavedCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast throws ClassCastException if a view's class in the layout no longer matches;
        // bindings[0] is the root ConstraintLayout, placed by mapBindings rather than by the ID
        // table.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any variableId, and the method reports true regardless.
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
            // Clearing to 0 is all a rebind does here; after it, hasPendingBindings returns false
            // until invalidateAll sets the flag to 1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
