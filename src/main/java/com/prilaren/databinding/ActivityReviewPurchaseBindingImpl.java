/*
 * Connects the review-purchase screen's inflated views to typed fields and forwards every binding
 * call to its two included layouts, header and rlBack. The constructor maps the view tree into a
 * 27-slot array, hands the typed slots to the superclass, and registers both includes as contained
 * bindings. When either include reports a change, its own dirty bit is set. executeBindings clears
 * the bits and flushes each include's bindings. The screen binds no expressions of its own, so all
 * real rebinding work happens inside the includes.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.BR;
import com.prilaren.R;

public class ActivityReviewPurchaseBindingImpl extends ActivityReviewPurchaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count 27 covers indices 0 through 26, the highest index used below, and the
        // same count is passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The view in slot 0 includes item_floating_back_button, and that include's binding lands
        // in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"item_floating_back_button"},
            new int[] {3},
            new int[] {R.layout.item_floating_back_button});
        // The view in slot 1, kept below as mboundView1, includes the purchase header, and that
        // include's binding lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"item_experience_review_purchase_header"},
            new int[] {2},
            new int[] {R.layout.item_experience_review_purchase_header});
        // Maps each view id to its slot in the bindings array. For example, R.id.addCardBack maps
        // to 19, and the constructor casts that slot to LinearLayout. Slots 0 to 3 have no entry
        // here because they hold the root, mboundView1 and the two includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtotal_label, 4);
        sViewsWithIds.put(R.id.date_title, 5);
        sViewsWithIds.put(R.id.date_price, 6);
        sViewsWithIds.put(R.id.add_ons_list, 7);
        sViewsWithIds.put(R.id.tax_title_label, 8);
        sViewsWithIds.put(R.id.tax_value_label, 9);
        sViewsWithIds.put(R.id.mutual_credit_title, 10);
        sViewsWithIds.put(R.id.mutual_credit_value, 11);
        sViewsWithIds.put(R.id.mutual_credit_group, 12);
        sViewsWithIds.put(R.id.gift_code_title, 13);
        sViewsWithIds.put(R.id.total_price_label, 14);
        sViewsWithIds.put(R.id.pay_with_google_pay, 15);
        sViewsWithIds.put(R.id.pay_with_credit_debit_button, 16);
        sViewsWithIds.put(R.id.powered_by_stripe, 17);
        sViewsWithIds.put(R.id.payScroll, 18);
        sViewsWithIds.put(R.id.addCardBack, 19);
        sViewsWithIds.put(R.id.pay_with_card_label, 20);
        sViewsWithIds.put(R.id.close, 21);
        sViewsWithIds.put(R.id.loader, 22);
        sViewsWithIds.put(R.id.lottie_loader, 23);
        sViewsWithIds.put(R.id.processing, 24);
        sViewsWithIds.put(R.id.cancel_purchase, 25);
        sViewsWithIds.put(R.id.processing_group, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills the 27-slot array that the private constructor then
     * unpacks.
     */
    public ActivityReviewPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityReviewPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves ids 0 and 1 for the two contained bindings handled in
        // onFieldChange. Each argument is one slot cast to its widget type, in the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[13]
            , (com.prilaren.databinding.ItemExperienceReviewPurchaseHeaderBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (com.prilaren.databinding.ItemFloatingBackButtonBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Registering the include as a contained binding lets its changes reach this binding's
        // onFieldChange.
        setContainedBinding(this.header);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tag left on this view after mapping.
        this.mboundView1.setTag(null);
        setContainedBinding(this.rlBack);
        this.root.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so that the first pass flushes both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidation bit, separate from 0x1 (header) and 0x2
                // (rlBack). hasPendingBindings returns true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated too, since this binding has nothing of its own to rebind.
        header.invalidateAll();
        rlBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, even when this binding's own flags are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (rlBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored here, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so that both includes observe under it.
        header.setLifecycleOwner(lifecycleOwner);
        rlBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 carries the header binding and field 1 the rlBack binding, matching the
        // casts below.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.prilaren.databinding.ItemExperienceReviewPurchaseHeaderBinding) object, fieldId);
            case 1 :
                return onChangeRlBack((com.prilaren.databinding.ItemFloatingBackButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.prilaren.databinding.ItemExperienceReviewPurchaseHeaderBinding Header, int fieldId) {
        // Only a whole-binding change (BR._all) sets header bit 0x1. Any other field id is
        // ignored, and false is returned.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlBack(com.prilaren.databinding.ItemFloatingBackButtonBinding RlBack, int fieldId) {
        if (fieldId == BR._all) {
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
            // The bits are cleared without being read, because every dirty case leads to the same
            // work: flushing both includes.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings within this same pass.
        executeBindingsOn(header);
        executeBindingsOn(rlBack);
    }
}
