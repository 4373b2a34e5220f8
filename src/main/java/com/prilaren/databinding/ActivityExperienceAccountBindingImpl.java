/*
 * Fills the abstract binding for activity_experience_account by walking an already-inflated view
 * tree once and handing each found view to the base constructor. A static table maps each view id
 * to a slot. The public constructor asks mapBindings to fill 30 slots, slot 0 holding the root,
 * and the private constructor casts each slot to its field's type. As the layout has no variables
 * or observed fields, the dirty flag only records whether a rebind is pending, and executeBindings
 * just clears it.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ActivityExperienceAccountBindingImpl extends ActivityExperienceAccountBinding  {

    /**
     * Null because this tree has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 29 are assigned here and slot 0 is left for the root, which gives the count
        // of 30 passed to mapBindings. For example R.id.credit_value maps to 10, so bindings[10]
        // becomes creditValue. A new view with an id needs a new slot here, a larger count and a
        // new cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.account_label, 2);
        sViewsWithIds.put(R.id.help, 3);
        sViewsWithIds.put(R.id.dates_settings, 4);
        sViewsWithIds.put(R.id.barrier, 5);
        sViewsWithIds.put(R.id.margin, 6);
        sViewsWithIds.put(R.id.account_scroll, 7);
        sViewsWithIds.put(R.id.credit_background, 8);
        sViewsWithIds.put(R.id.credit_label, 9);
        sViewsWithIds.put(R.id.credit_value, 10);
        sViewsWithIds.put(R.id.credit_group, 11);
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
        sViewsWithIds.put(R.id.shadow, 25);
        sViewsWithIds.put(R.id.redeem_frag_container, 26);
        sViewsWithIds.put(R.id.redeem_scroll, 27);
        sViewsWithIds.put(R.id.perforated_edge_white, 28);
        sViewsWithIds.put(R.id.perforated_edge_green, 29);
    }

    public ActivityExperienceAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root and returns an array whose slot numbers match this
        // table, so the private constructor can read views by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityExperienceAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: accountLabel
        // comes from slot 2, accountScroll from slot 7, back from slot 1. A cast to the wrong type
        // throws ClassCastException here. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[23]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            );
        // Clears the marker tag the layout gives its root for lookup, then setRootTag stores this
        // binding on the root view so a later bind on the same view can find it.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a rebind is requested right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value; bit 0 is the only flag used, and any non-zero
                // value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored; the method returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are bound, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only resets the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
