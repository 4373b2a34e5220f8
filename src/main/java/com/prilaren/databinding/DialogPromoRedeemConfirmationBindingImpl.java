/*
 * Concrete binding for the promo redeem confirmation dialog. The constructor walks the inflated
 * view tree once with mapBindings, using the id table built in the static block to put each view
 * at a fixed slot, and then passes those views to the superclass fields. No variables or
 * observable fields are handled here, so the dirty-flag methods only record whether a rebind is
 * pending. invalidateAll sets the flag and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilaren.R;

public class DialogPromoRedeemConfirmationBindingImpl extends DialogPromoRedeemConfirmationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root view,
        // so these slots run from 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_view, 1);
        sViewsWithIds.put(R.id.border, 2);
        sViewsWithIds.put(R.id.profile_pic, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.desc, 5);
        sViewsWithIds.put(R.id.top_shadow_line_1, 6);
        sViewsWithIds.put(R.id.top_shadow_line_2, 7);
        sViewsWithIds.put(R.id.mutual_up_text_image, 8);
        sViewsWithIds.put(R.id.twelve_month_of_benefits, 9);
        sViewsWithIds.put(R.id.bottom_shadow_line_1, 10);
        sViewsWithIds.put(R.id.bottom_shadow_line_2, 11);
        sViewsWithIds.put(R.id.redeem_btn, 12);
        sViewsWithIds.put(R.id.cancel, 13);
    }

    public DialogPromoRedeemConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, the root at slot 0 plus thirteen id-mapped views; mapping has to
        // finish before the private constructor because the superclass fields are final.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogPromoRedeemConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by index, not in order: R.id.cancel maps to 13, so cancel comes from
        // bindings[13], and containerView comes from bindings[1]. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // this.root is the ConstraintLayout field from slot 0, while setRootTag(root) uses the
        // parameter, and both are the same view; clearing the tag removes the layout marker
        // mapBindings read, then setRootTag stores this binding on the view so it can be found
        // from it later.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single dirty bit this class uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction mDirtyFlags is 1, so this returns true until
            // executeBindings sets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variableId as accepted but stores nothing, since this class has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the local field count is 0), so no change ever asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty bits; there are no expressions to evaluate or views to update.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set so it reads as dirty even before the constructor's invalidateAll;
     * every method shown that reads or writes it does so inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
