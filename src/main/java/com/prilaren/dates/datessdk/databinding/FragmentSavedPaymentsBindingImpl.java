/*
 * Fills in the fragment_saved_payments binding. Construction maps the inflated tree into a
 * thirteen-slot array by view id and passes the slots to the parent's final fields. The layout has
 * no variables, includes or observed fields, so the only state is one dirty bit in mDirtyFlags.
 * That bit is set by invalidateAll and cleared by executeBindings, and while it is set
 * hasPendingBindings reports true.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

public class FragmentSavedPaymentsBindingImpl extends FragmentSavedPaymentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings treats every slot as a plain view.
        sIncludes = null;
        // Ids map to slots 1 to 12. Slot 0 is always the root, making thirteen slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.saved_payment_methods_label, 1);
        sViewsWithIds.put(R.id.saved_payments_list, 2);
        sViewsWithIds.put(R.id.retry_load, 3);
        sViewsWithIds.put(R.id.add_new_card, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.saved_payments_checkout_button, 6);
        sViewsWithIds.put(R.id.powered_by_stripe, 7);
        sViewsWithIds.put(R.id.disclaimer_text_view, 8);
        sViewsWithIds.put(R.id.dates_terms, 9);
        sViewsWithIds.put(R.id.purchasing_spinner, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.cancel_purchase, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSavedPaymentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 must equal the highest slot index plus one, or mapBindings cannot store the last
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSavedPaymentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange is never needed and returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, which was only needed while mapBindings located views.
        this.mboundView0.setTag(null);
        View view = root;
        // Stores this binding on the root so a later bind on the same view can return it.
        setRootTag(view);
        // Replaces the all-ones initial mask with 0x1 and schedules the first, empty binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 is enough to make hasPendingBindings true until executeBindings
                // runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and stores nothing.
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
            // Clearing the bit is the whole pass, because no view values are bound from
            // expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
