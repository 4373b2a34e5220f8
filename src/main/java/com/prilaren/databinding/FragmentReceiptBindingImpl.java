/*
 * Concrete binding for the receipt layout, built from one pass of mapBindings over an 11-slot
 * array whose entries go to the parent constructor in its parameter order. Its two observed
 * children are the included description and purchase details bindings, at local field ids 0 and 1.
 * This binding has no variables, so invalidating, checking and executing each pass on to both
 * children in that order. mDirtyFlags holds one bit per child plus bit 2 for a full rebind, and
 * the methods touch it only under synchronized(this).
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class FragmentReceiptBindingImpl extends FragmentReceiptBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the ConstraintLayout containing both includes, which take slots 2 and 3 in the
        // order their names are listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"item_experience_redeem_receipt_description", "item_experience_redeem_receipt_purchase_details"},
            new int[] {2, 3},
            new int[] {com.prilaren.R.layout.item_experience_redeem_receipt_description,
                com.prilaren.R.layout.item_experience_redeem_receipt_purchase_details});
        // Views matched by id start at slot 4; for example time_counter maps to 6, which the
        // constructor passes as timeCounter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_label, 4);
        sViewsWithIds.put(R.id.redeemed_at_label, 5);
        sViewsWithIds.put(R.id.time_counter, 6);
        sViewsWithIds.put(R.id.ago_label, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.redeem_stamp, 9);
        sViewsWithIds.put(R.id.done_button, 10);
    }
    /**
     * Inner ConstraintLayout from slot 1 with no public field, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one slot per included binding.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptDescriptionBinding) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptPurchaseDetailsBinding) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Chronometer) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Registering each include lets its changes reach onFieldChange and lets its pending work
        // be checked here.
        setContainedBinding(this.descriptionLayout);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.purchaseInfoLayout);
        // Once the binding tags are cleared, setRootTag marks the root so later lookups return
        // this binding.
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        descriptionLayout.invalidateAll();
        purchaseInfoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns at the first source of pending work it finds: its own flags, then description,
        // then purchase details.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        descriptionLayout.setLifecycleOwner(lifecycleOwner);
        purchaseInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is descriptionLayout and 1 is purchaseInfoLayout, matching bits 0x1 and 0x2
        // set by the handlers below.
        switch (localFieldId) {
            case 0 :
                return onChangeDescriptionLayout((com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptDescriptionBinding) object, fieldId);
            case 1 :
                return onChangePurchaseInfoLayout((com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptPurchaseDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDescriptionLayout(com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptDescriptionBinding DescriptionLayout, int fieldId) {
        // field id 0 means every field changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the description handler, but sets bit 1: only a whole-object change (fieldId 0)
     * counts.
     */
    private boolean onChangePurchaseInfoLayout(com.prilaren.dates.datessdk.databinding.ItemExperienceRedeemReceiptPurchaseDetailsBinding PurchaseInfoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so changes that arrive while the children execute mark the binding
            // dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(descriptionLayout);
        executeBindingsOn(purchaseInfoLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): descriptionLayout
        flag 1 (0x2L): purchaseInfoLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
