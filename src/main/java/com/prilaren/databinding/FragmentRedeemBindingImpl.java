/*
 * Concrete data binding for the redeem fragment layout. A static table assigns the layout's tagged
 * views and three included receipt layouts to slots in a nine-entry array, and the constructor
 * hands those slots to the FragmentRedeemBinding base and registers the three included bindings as
 * children. Dirty state lives in one bit field, mDirtyFlags, with one bit per included binding
 * plus one bit for a full refresh. Invalidation, pending checks, lifecycle owner and execution are
 * all forwarded to the three children. The binding has no variables of its own, so executeBindings
 * only clears the flags and runs the children.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class FragmentRedeemBindingImpl extends FragmentRedeemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 9 matches the slot count passed to mapBindings: slot 0 is the root, slots 1–3
        // are the includes and slots 4–8 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Index 0 places the includes inside the root view in slot 0. The three arrays pair by
        // position, so the header goes to slot 1, the description to slot 2 and the purchase
        // details to slot 3. Editing one array without the others makes the constructor's casts
        // read the wrong slots.
        sIncludes.setIncludes(0, 
            new String[] {"item_experience_redeem_receipt_header", "item_experience_redeem_receipt_description", "item_experience_redeem_receipt_purchase_details"},
            new int[] {1, 2, 3},
            new int[] {com.prilaren.R.layout.item_experience_redeem_receipt_header,
                com.prilaren.R.layout.item_experience_redeem_receipt_description,
                com.prilaren.R.layout.item_experience_redeem_receipt_purchase_details});
        // Each put maps a view id to the array slot the private constructor reads, so slot numbers
        // must stay distinct and below 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prilaren.R.id.redemption_notice_title_label, 4);
        sViewsWithIds.put(com.prilaren.R.id.redemption_notice_desc_1_label, 5);
        sViewsWithIds.put(com.prilaren.R.id.redemption_notice_desc_2_label, 6);
        sViewsWithIds.put(com.prilaren.R.id.slide_to_redeem, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    public FragmentRedeemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must fill the array before the super call can take it as arguments, which is
        // why construction is chained through this(...).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRedeemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, one per included binding, matching ids
        // 0–2 in onFieldChange. Arguments follow the base constructor's parameter order, not slot
        // order: slot 2 (description) comes first.
        super(bindingComponent, root, 3
            , (com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptDescriptionBinding) bindings[2]
            , (android.view.View) bindings[8]
            , (com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptHeaderBinding) bindings[1]
            , (com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptPurchaseDetailsBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ncorti.slidetoact.SlideToActView) bindings[7]
            );
        // Registers each child with this binding so their rebinds are driven from here.
        setContainedBinding(this.descriptionLayout);
        setContainedBinding(this.header);
        setContainedBinding(this.purchaseInfoLayout);
        // setRootTag then records this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        // Starts with a full refresh pending so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the full-refresh bit. Assignment replaces any child bits; the
                // children are invalidated directly below.
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        descriptionLayout.invalidateAll();
        purchaseInfoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because the onChange methods write the flags. Children are then
            // checked in header, description, purchase order, and the first pending child ends the
            // search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (descriptionLayout.hasPendingBindings()) {
            return true;
        }
        if (purchaseInfoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Children observe with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        descriptionLayout.setLifecycleOwner(lifecycleOwner);
        purchaseInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the constructor's field order: 0 is the description, 1 the header, 2 the
        // purchase details. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDescriptionLayout((com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptDescriptionBinding) object, fieldId);
            case 1 :
                return onChangeHeader((com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptHeaderBinding) object, fieldId);
            case 2 :
                return onChangePurchaseInfoLayout((com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptPurchaseDetailsBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    private boolean onChangeDescriptionLayout(com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptDescriptionBinding DescriptionLayout, int fieldId) {
        // Sets bit 0 (0x1) and returns true so a rebind is scheduled. Any nonzero field id leaves
        // the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptHeaderBinding Header, int fieldId) {
        // Same pattern as above, using bit 1 (0x2).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePurchaseInfoLayout(com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptPurchaseDetailsBinding PurchaseInfoLayout, int fieldId) {
        // Bit 2 (0x4). With 0x1, 0x2 and the 0x8 from invalidateAll, flags stay within 0xF after
        // construction.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so a change arriving during their passes sets a bit
            // again and still shows as pending.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings at once, in header, description, purchase order.
        executeBindingsOn(header);
        executeBindingsOn(descriptionLayout);
        executeBindingsOn(purchaseInfoLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything.
        return true;
    }

    /**
     * All bits set means the binding counts as pending until the constructor's invalidateAll
     * narrows the value to 0x8.
     */
    private  long mDirtyFlags = 0xffffffff_ffffffffL;
    /* flag mapping
        flag 0 (0x1L): descriptionLayout
        flag 1 (0x2L): header
        flag 2 (0x4L): purchaseInfoLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
