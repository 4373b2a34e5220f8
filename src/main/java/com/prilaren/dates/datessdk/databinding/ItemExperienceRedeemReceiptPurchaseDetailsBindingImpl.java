/*
 * Concrete binding for the purchase-details layout. One mapBindings pass over the root fills
 * fourteen slots: slot 0 for the root and thirteen id'd views. The private constructor reorders
 * these into the superclass parameter order. The layout declares no variables, so the dirty bit
 * only marks a pending rebind: invalidateAll sets it, and executeBindings clears it without
 * changing any view.
 */
package com.prilaren.dates.datessdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemExperienceRedeemReceiptPurchaseDetailsBindingImpl extends ItemExperienceRedeemReceiptPurchaseDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers here are slot positions in the bindings array, and the highest one, 13, is
        // why mapBindings is called with 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.manager_created_deal_label, 1);
        sViewsWithIds.put(R.id.manager_group, 2);
        sViewsWithIds.put(R.id.manager_name_label, 3);
        sViewsWithIds.put(R.id.manager_photo, 4);
        sViewsWithIds.put(R.id.business_address_title_label, 5);
        sViewsWithIds.put(R.id.address_value, 6);
        sViewsWithIds.put(R.id.address_group, 7);
        sViewsWithIds.put(R.id.purchase_price_title_label, 8);
        sViewsWithIds.put(R.id.price_value, 9);
        sViewsWithIds.put(R.id.price_group, 10);
        sViewsWithIds.put(R.id.confirmation_number_title_label, 11);
        sViewsWithIds.put(R.id.easy_identifier_value, 12);
        sViewsWithIds.put(R.id.easy_identifier_group, 13);
    }

    /**
     * Starts with all bits set so the binding reports pending work from creation onward.
     */
    private long mDirtyFlags = -1L;

    public ItemExperienceRedeemReceiptPurchaseDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemExperienceRedeemReceiptPurchaseDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass order rather than slot order. For example, the first
        // argument, addressGroup, comes from slot 7, and managerCreatedDealLabel comes from slot
        // 1. Adding or renumbering an id means updating both the map above and these indices.
        super(bindingComponent, root, 0
            , (Group) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[11]
            , (Group) bindings[13]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[1]
            , (Group) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (CircleImageView) bindings[4]
            , (Group) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (ConstraintLayout) bindings[0]
            );

        // Clears the root's layout tag and attaches this binding to the root so a later bind on
        // the same view returns it.
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit under the lock, then asks the framework to schedule
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-bits value.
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
            // There are no expressions to evaluate, so clearing the flag is the whole of the
            // binding pass.
            mDirtyFlags = 0;
        }
    }
}
