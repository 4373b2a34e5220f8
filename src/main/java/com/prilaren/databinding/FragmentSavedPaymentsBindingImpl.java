/*
 * Concrete binding for the saved-payments layout. A static table places one included legal-text
 * layout in slot 1 and eleven views in slots 2–12 of a thirteen-slot array, with the root in slot
 * 0. The constructor passes the view slots to the abstract base and keeps the include privately as
 * mboundView01, registering it as a child. It binds no variables and tracks no observable fields.
 * Invalidation, pending checks, lifecycle owner and execution are forwarded to the single child.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class FragmentSavedPaymentsBindingImpl extends FragmentSavedPaymentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 equals the slot count given to mapBindings: 1 root, 1 include and 11 id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Index 0 puts the include inside the root view. Its view carries no id here, so the
        // constructor reads it only as slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"item_experience_legal_text"},
            new int[] {1},
            new int[] {com.prilaren.R.layout.item_experience_legal_text});
        // Slots 2–12 must match the indices cast in the private constructor, for example slot 12
        // becomes cancelPurchase.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prilaren.R.id.saved_payment_methods_label, 2);
        sViewsWithIds.put(com.prilaren.R.id.saved_payments_list, 3);
        sViewsWithIds.put(com.prilaren.R.id.retry_load, 4);
        sViewsWithIds.put(com.prilaren.R.id.add_new_card, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(com.prilaren.R.id.saved_payments_checkout_button, 7);
        sViewsWithIds.put(com.prilaren.R.id.powered_by_stripe, 8);
        sViewsWithIds.put(com.prilaren.R.id.purchasing_spinner, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
        sViewsWithIds.put(com.prilaren.R.id.purchasing_label, 11);
        sViewsWithIds.put(com.prilaren.R.id.cancel_purchase, 12);
    }
    /**
     * The binding of the included legal-text layout. It stays private because the abstract base
     * declares no field for it.
     */
    @Nullable
    private final com.prilaren.databinding.ItemExperienceLegalTextBinding mboundView01;

    public FragmentSavedPaymentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSavedPaymentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: changes inside the child are not routed through onFieldChange, which
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView01 = (com.prilaren.databinding.ItemExperienceLegalTextBinding) bindings[1];
        // Registers the child so it is rebound together with this binding.
        setContainedBinding(this.mboundView01);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and marks a full refresh. The child is invalidated on its
                // own next line.
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this flag or the child has work.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child observing with the same lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and nothing is stored.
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
            // Flags are cleared before the child runs, so an invalidation during its pass is not
            // lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }

    /**
     * All bits set keeps the binding pending until the constructor's invalidateAll sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffff_ffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
