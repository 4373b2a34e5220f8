/*
 * Concrete binding for activity_experience_account that declares no variables of its own. Its work
 * is to locate 31 views, including two included text-bubble cell bindings, and to forward
 * invalidation, pending checks, the lifecycle owner and binding execution to those two children.
 * The static tables tell mapBindings which slot each view takes and that view slot 1 holds two
 * includes at slots 2 and 3. Dirty bit 0x1 marks rewardsBalance changed, 0x2 marks promoCode
 * changed, and 0x4 marks a full invalidation. executeBindings clears the bits and then runs any
 * pending bindings on each child in turn.
 */
package com.prilaren.dates.datessdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.BR;
import com.prilaren.dates.datessdk.R;

public class ActivityExperienceAccountBindingImpl extends ActivityExperienceAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 31 is the total number of binding slots and matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // Both includes live inside the view in slot 1 and use the same cell layout, placed in
        // slot 2 (rewardsBalance) and slot 3 (promoCode).
        sIncludes.setIncludes(1, 
            new String[] {"list_item_experience_account_text_bubble_cell", "list_item_experience_account_text_bubble_cell"},
            new int[] {2, 3},
            new int[] {com.prilaren.helper.mutualcommonandnetworking.R.layout.list_item_experience_account_text_bubble_cell, com.prilaren.helper.mutualcommonandnetworking.R.layout.list_item_experience_account_text_bubble_cell});
        // Views found by id alone are mapped to slots 4 to 30 so the constructor can pick them out
        // by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.account_label, 5);
        sViewsWithIds.put(R.id.help, 6);
        sViewsWithIds.put(R.id.dates_settings, 7);
        sViewsWithIds.put(R.id.barrier, 8);
        sViewsWithIds.put(R.id.margin, 9);
        sViewsWithIds.put(R.id.account_scroll, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.purchased_dates_label, 12);
        sViewsWithIds.put(R.id.purchased_dates_list, 13);
        sViewsWithIds.put(R.id.unredeemed_dates_group, 14);
        sViewsWithIds.put(R.id.redeemed_dates_group, 15);
        sViewsWithIds.put(R.id.redeemed_dates_label, 16);
        sViewsWithIds.put(R.id.redeemed_dates_list, 17);
        sViewsWithIds.put(R.id.big_ice_cream_icon, 18);
        sViewsWithIds.put(R.id.no_purchases_made, 19);
        sViewsWithIds.put(R.id.show_available_dates_button, 20);
        sViewsWithIds.put(R.id.no_purchases_so_far_group, 21);
        sViewsWithIds.put(R.id.retry_load, 22);
        sViewsWithIds.put(R.id.loader, 23);
        sViewsWithIds.put(R.id.lottie_loader, 24);
        sViewsWithIds.put(R.id.redeem_frag_container, 25);
        sViewsWithIds.put(R.id.redeem_scroll, 26);
        sViewsWithIds.put(R.id.perforated_edge_white, 27);
        sViewsWithIds.put(R.id.perforated_edge_green, 28);
        sViewsWithIds.put(R.id.learn_more_about_promo_codes_container, 29);
        sViewsWithIds.put(R.id.learn_more_about_promo_codes_scroll, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityExperienceAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityExperienceAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: id 0 is rewardsBalance and id 1 is promoCode, as
        // onFieldChange dispatches them.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[30]
            , (android.widget.FrameLayout) bindings[23]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (com.prilaren.helper.mutualcommonandnetworking.databinding.ListItemExperienceAccountTextBubbleCellBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (com.prilaren.helper.mutualcommonandnetworking.databinding.ListItemExperienceAccountTextBubbleCellBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            );
        // mboundView1 is the parent of the two includes; it is kept so its tag can be cleared.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marking this binding as each child's container lets the data-binding runtime route the
        // children's rebind requests through this binding.
        setContainedBinding(this.promoCode);
        setContainedBinding(this.rewardsBalance);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the initial all-ones value. The children are then invalidated too,
                // so the next pass refreshes the whole tree.
                mDirtyFlags = 0x4L;
        }
        rewardsBalance.invalidateAll();
        promoCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if this binding or either child has unflushed changes.
        if (rewardsBalance.hasPendingBindings()) {
            return true;
        }
        if (promoCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as handled, and the value is discarded because this layout has no
        // variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so both included cells use the same lifecycle owner as this
        // binding.
        rewardsBalance.setLifecycleOwner(lifecycleOwner);
        promoCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown localFieldId falls through to false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeRewardsBalance((com.prilaren.helper.mutualcommonandnetworking.databinding.ListItemExperienceAccountTextBubbleCellBinding) object, fieldId);
            case 1 :
                return onChangePromoCode((com.prilaren.helper.mutualcommonandnetworking.databinding.ListItemExperienceAccountTextBubbleCellBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRewardsBalance(com.prilaren.helper.mutualcommonandnetworking.databinding.ListItemExperienceAccountTextBubbleCellBinding RewardsBalance, int fieldId) {
        // Only a whole-object change (BR._all) sets a bit. A true result is what tells the runtime
        // to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromoCode(com.prilaren.helper.mutualcommonandnetworking.databinding.ListItemExperienceAccountTextBubbleCellBinding PromoCode, int fieldId) {
        // This mirrors onChangeRewardsBalance but sets bit 0x2 for the promoCode child.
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
            // The bits are cleared without being read, because the work below is the same
            // whichever bit was set.
            mDirtyFlags = 0;
        }
        // executeBindingsOn flushes a child's pending bindings; rewardsBalance is flushed before
        // promoCode.
        executeBindingsOn(rewardsBalance);
        executeBindingsOn(promoCode);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rewardsBalance
        flag 1 (0x2L): promoCode
        flag 2 (0x4L): null
    flag mapping end*/
}
