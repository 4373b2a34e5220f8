/*
 * Implements the binding for fragment_add_or_edit_card. Its constructor walks the inflated
 * hierarchy once with a static id-to-slot table and one include entry, filling a 22-slot array
 * that it casts into the parent's typed fields. It owns the binding of the included
 * item_experience_legal_text layout and passes invalidation, pending checks, the lifecycle owner
 * and execution on to it. A dirty-flag word, read and written while synchronized on this, records
 * whether a rebind is due. With no variables declared, a rebind only clears the flag and runs the
 * included binding.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilaren.R;

public class FragmentAddOrEditCardBindingImpl extends FragmentAddOrEditCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 is the slot count: slot 0 is the root, slot 1 the include, and slots 2 to 21 the
        // views with ids; it must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Registers the include found inside the view at index 0, the root, and puts its binding
        // in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"item_experience_legal_text"},
            new int[] {1},
            new int[] {R.layout.item_experience_legal_text});
        // Maps each view id to its slot; the private constructor reads the same slots, so the two
        // must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_type_images_container, 2);
        sViewsWithIds.put(R.id.card_number_label, 3);
        sViewsWithIds.put(R.id.card_number_value, 4);
        sViewsWithIds.put(R.id.card_number_wrong_label, 5);
        sViewsWithIds.put(R.id.expiration_label, 6);
        sViewsWithIds.put(R.id.expiration_value, 7);
        sViewsWithIds.put(R.id.expiration_wrong_label, 8);
        sViewsWithIds.put(R.id.cvv_label, 9);
        sViewsWithIds.put(R.id.cvv_value, 10);
        sViewsWithIds.put(R.id.full_name_label, 11);
        sViewsWithIds.put(R.id.full_name_value, 12);
        sViewsWithIds.put(R.id.email_label, 13);
        sViewsWithIds.put(R.id.email_value, 14);
        sViewsWithIds.put(R.id.email_wrong_label, 15);
        sViewsWithIds.put(R.id.edit_card_checkout_button, 16);
        sViewsWithIds.put(R.id.powered_by_stripe, 17);
        sViewsWithIds.put(R.id.purchasing_spinner, 18);
        sViewsWithIds.put(R.id.progress_bar, 19);
        sViewsWithIds.put(R.id.purchasing_label, 20);
        sViewsWithIds.put(R.id.cancel_purchase, 21);
    }
    @NonNull
    private final ItemExperienceLegalTextBinding mboundView0;

    public FragmentAddOrEditCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of length 22 from the hierarchy before the private
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentAddOrEditCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable local fields are tracked. Slots are cast in the parent
        // constructor's parameter order, not slot order; for example slot 21 comes first as
        // cancelPurchase and slot 0 last as root.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Slot 1 holds the included layout's binding object rather than a View.
        this.mboundView0 = (com.prilaren.databinding.ItemExperienceLegalTextBinding) bindings[1];
        // Makes this binding the container of the included one, so its rebinds are driven through
        // this binding.
        setContainedBinding(this.mboundView0);
        // Removes the tag the layout put on the root; setRootTag then stores this binding on the
        // root so it can be found from the view later.
        this.root.setTag(null);
        setRootTag(root);
        // Must come after the fields are set, because the override below calls into mboundView0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; a non-zero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Invalidates the include too, so its content refreshes together with this binding.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock its writers use; a pending rebind in either this
        // binding or the include counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner so both observe the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the work runs, so an invalidation that arrives during
            // execution sets the flag again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings now, in step with this one, instead of on its own
        // schedule.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
