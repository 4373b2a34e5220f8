/*
 * Concrete binding for activity_firebase_auth. A static table lists the ids of the views to
 * collect and the slot of the nav bar include. mapBindings fills a 19-slot array from it, and the
 * private constructor casts each slot into the base class's fields. No variables are bound, so the
 * rest of the class keeps a dirty-flag word and forwards invalidation, pending checks, execution
 * and the lifecycle owner to the header binding. invalidateAll marks the flags and requests a
 * rebind, and executeBindings clears them and runs the header.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFirebaseAuthBindingImpl extends ActivityFirebaseAuthBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 must match the array size given to mapBindings. setIncludes puts the
        // item_new_edit_profile_nav_bar include, found under the root in slot 0, into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"item_new_edit_profile_nav_bar"},
            new int[] {3},
            new int[] {com.prilaren.R.layout.item_new_edit_profile_nav_bar});
        // Slot 1, getPhoneNumber, is absent from this id table, so mapBindings locates it by its
        // tag instead. Slots 2 and 4 to 18 come from ids here, and each index must agree with the
        // cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prilaren.R.id.continueButton, 2);
        sViewsWithIds.put(com.prilaren.R.id.topContainer, 4);
        sViewsWithIds.put(com.prilaren.R.id.label, 5);
        sViewsWithIds.put(com.prilaren.R.id.ccp, 6);
        sViewsWithIds.put(com.prilaren.R.id.phone_number_edit, 7);
        sViewsWithIds.put(com.prilaren.R.id.input_verification_code, 8);
        sViewsWithIds.put(com.prilaren.R.id.phoneNumberLabel, 9);
        sViewsWithIds.put(com.prilaren.R.id.pin_container, 10);
        sViewsWithIds.put(com.prilaren.R.id.pin1, 11);
        sViewsWithIds.put(com.prilaren.R.id.pin2, 12);
        sViewsWithIds.put(com.prilaren.R.id.pin3, 13);
        sViewsWithIds.put(com.prilaren.R.id.pin4, 14);
        sViewsWithIds.put(com.prilaren.R.id.pin5, 15);
        sViewsWithIds.put(com.prilaren.R.id.pin6, 16);
        sViewsWithIds.put(com.prilaren.R.id.resendCode, 17);
        sViewsWithIds.put(com.prilaren.R.id.lottie_loader, 18);
    }

    public ActivityFirebaseAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once, filling the 19-element array from the two tables before the
        // private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityFirebaseAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which pairs with the lone case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.prilaren.databinding.ItemNewEditProfileNavBarBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // getPhoneNumber was found by its tag, so that tag is cleared here just like the root's
        // below.
        this.getPhoneNumber.setTag(null);
        // Makes this binding the container of header, so the header's rebind requests go through
        // this binding.
        setContainedBinding(this.header);
        this.root.setTag(null);
        // Stores this binding on the root view so a later bind on the same view returns it instead
        // of mapping again.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2). A header change ORs in 0x1, giving 0x3 until
                // executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        // Done before requestRebind so the header already has pending work when this binding's
        // pass reaches it.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock: pending header bindings keep this binding pending even when its
        // own flags are 0.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included nav bar observing with the same lifecycle owner as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.prilaren.databinding.ItemNewEditProfileNavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.prilaren.databinding.ItemNewEditProfileNavBarBinding Header, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            // Only fieldId 0 marks flag 0 and returns true so ViewDataBinding schedules a rebind;
            // other ids return false and are dropped.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before running the header means a change raised during that run leaves a
            // new flag set rather than being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
