/*
 * Concrete binding for the successfully redeemed dialog. Its constructor runs mapBindings once
 * over the inflated tree, placing each view found in the static id table at a fixed array slot,
 * and then forwards those slots to the superclass fields. No variables or observable fields are
 * handled here. The dirty-flag methods therefore only track whether a rebind is pending:
 * invalidateAll raises the flag and schedules one, executeBindings lowers it, and
 * hasPendingBindings reads it.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilaren.R;

public class DialogPromoSuccessfullyRedeemedBindingImpl extends DialogPromoSuccessfullyRedeemedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root view, so the ids below take slots 1 to 13.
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
        sViewsWithIds.put(R.id.see_premium_features, 12);
        sViewsWithIds.put(R.id.close, 13);
    }

    public DialogPromoSuccessfullyRedeemedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 14 slots, the root plus thirteen id-mapped views, and must be built
        // before the private constructor because the inherited fields are final.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogPromoSuccessfullyRedeemedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by slot: R.id.close maps to 13, so close comes from
        // bindings[13], and seePremiumFeatures comes from bindings[12]. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // this.root is the field set from slot 0, and root in setRootTag is the constructor
        // parameter, which is the same view; clearing the tag drops the marker mapBindings used,
        // then setRootTag keeps this binding on the view so it can be looked up from it.
        this.root.setTag(null);
        setRootTag(root);
        // Flags the binding dirty so an initial executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only dirty bit used here; it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After the constructor mDirtyFlags is 1, so this is true until executeBindings resets
            // it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is reported as accepted and nothing is stored, since this class has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so no change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the dirty bits only; nothing is evaluated or written to views.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set at start, so the binding counts as dirty before invalidateAll runs; every
     * method shown accesses it under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
