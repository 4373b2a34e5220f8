/*
 * Fills in the fragment_redeem binding. At construction it walks the inflated tree once and fills
 * a nine-slot array with the root, three included receipt bindings and five id-matched views, then
 * hands them to the parent's fields. The layout binds no variables, so all of its rebinding work
 * is forwarding to the three included bindings. Pending work is a bitmask in mDirtyFlags that
 * invalidateAll, the onChange handlers and executeBindings set or clear under the instance lock.
 * The children are visited in the same header, description, purchase-details order in
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.BR;
import com.prilaren.dates.datessdk.R;

public class FragmentRedeemBindingImpl extends FragmentRedeemBinding  {

    /**
     * Describes which array slots hold included layouts. It is sized to the same nine slots that
     * mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 0 (the root) contains three includes, and the three arrays are parallel. The header
        // therefore lands in slot 1, the description in slot 2 and the purchase details in slot 3,
        // matching the casts in the private constructor.
        sIncludes.setIncludes(0, 
            new String[] {"item_experience_redeem_receipt_header", "item_experience_redeem_receipt_description", "item_experience_redeem_receipt_purchase_details"},
            new int[] {1, 2, 3},
            new int[] {R.layout.item_experience_redeem_receipt_header,
                R.layout.item_experience_redeem_receipt_description,
                R.layout.item_experience_redeem_receipt_purchase_details});
        // Maps view ids to the remaining slots 4 to 8, so mapBindings can place those views by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.redemption_notice_title_label, 4);
        sViewsWithIds.put(R.id.redemption_notice_desc_1_label, 5);
        sViewsWithIds.put(R.id.redemption_notice_desc_2_label, 6);
        sViewsWithIds.put(R.id.slide_to_redeem, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRedeemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run inside the this(...) argument so the private constructor receives
        // the filled array. The 9 is the slot count, root included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRedeemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local fields that can report changes, matching localFieldId cases
        // 0 to 2 in onFieldChange.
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
        // Registers each included binding as contained by this one, so their rebinding is driven
        // from this binding.
        setContainedBinding(this.descriptionLayout);
        setContainedBinding(this.header);
        setContainedBinding(this.purchaseInfoLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, which was only needed while mapBindings located views.
        this.mboundView0.setTag(null);
        View view = root;
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(view);
        // This runs after the field initializer has set every flag bit. It narrows the mask to
        // 0x8, invalidates the children and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the child bits 0x1 to 0x4. The children are
                // invalidated directly below, so their work is not lost.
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
            // Checks its own flags first, then each child in turn, and returns at the first one
            // with pending work.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all three children, so anything they observe follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        descriptionLayout.setLifecycleOwner(lifecycleOwner);
        purchaseInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the constructor's order: 0 is description, 1 is header and 2 is
        // purchase details. Any other id returns false and schedules nothing.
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
    private boolean onChangeDescriptionLayout(com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptDescriptionBinding ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and reports that a rebind is needed.
        // Any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptHeaderBinding ViewModel, int fieldId) {
        // Example: with flags at 0x8 from invalidateAll, a header change gives 0x8 | 0x2 = 0xA.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePurchaseInfoLayout(com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptPurchaseDetailsBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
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
            // Flags are cleared before the children run, so a change raised while they bind sets a
            // fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now rather than waiting for its own
        // scheduled pass.
        executeBindingsOn(header);
        executeBindingsOn(descriptionLayout);
        executeBindingsOn(purchaseInfoLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): descriptionLayout
        flag 1 (0x2L): header
        flag 2 (0x4L): purchaseInfoLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
