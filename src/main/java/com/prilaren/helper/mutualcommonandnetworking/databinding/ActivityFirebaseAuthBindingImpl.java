/*
 * Implements the firebase auth binding. Two static tables map the layout's ids to slots in a
 * 20-element array that mapBindings fills from the view tree. The constructor casts those slots
 * into the base class fields and links the included header binding. Two dirty bits drive
 * rebinding: bit 0 (0x1) marks a whole-header change, and bit 1 (0x2) marks a full invalidation,
 * which sets the header title from the phone_number string. executeBindings takes and clears the
 * bits under the object lock, applies the title if needed, then runs the header's own bindings.
 */
package com.prilaren.helper.mutualcommonandnetworking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.helper.mutualcommonandnetworking.BR;

public class ActivityFirebaseAuthBindingImpl extends ActivityFirebaseAuthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sizes the array at 20 slots: 0 is the root, 1 is the included header, and 2 to 19 are
        // the id'd views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Declares that the view in slot 0 includes item_new_edit_profile_nav_bar, and that its
        // binding goes in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"item_new_edit_profile_nav_bar"},
            new int[] {1},
            new int[] {com.prilaren.helper.mutualcommonandnetworking.R.layout.item_new_edit_profile_nav_bar});
        // Each put maps a view id to its slot number. The constructor's casts read the same
        // indexes, so changing one side means changing the other to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prilaren.helper.mutualcommonandnetworking.R.id.get_phone_number, 2);
        sViewsWithIds.put(com.prilaren.helper.mutualcommonandnetworking.R.id.topContainer, 3);
        sViewsWithIds.put(com.prilaren.helper.mutualcommonandnetworking.R.id.ccp, 4);
        sViewsWithIds.put(com.prilaren.helper.mutualcommonandnetworking.R.id.phone_number_edit, 5);
        sViewsWithIds.put(com.prilaren.helper.mutualcommonandnetworking.R.id.subtitle, 6);
        sViewsWithIds.put(com.prilaren.helper.mutualcommonandnetworking.R.id.continueButton, 7);
        sViewsWithIds.put(com.prilaren.helper.mutualcommonandnetworking.R.id.continue_loader, 8);
        sViewsWithIds.put(com.prilaren.helper.mutualcommonandnetworking.R.id.input_verification_code, 9);
        sViewsWithIds.put(com.prilaren.helper.mutualcommonandnetworking.R.id.phoneNumberLabel, 10);
        sViewsWithIds.put(com.prilaren.helper.mutualcommonandnetworking.R.id.pin_container, 11);
        sViewsWithIds.put(com.prilaren.helper.mutualcommonandnetworking.R.id.pin1, 12);
        sViewsWithIds.put(com.prilaren.helper.mutualcommonandnetworking.R.id.pin2, 13);
        sViewsWithIds.put(com.prilaren.helper.mutualcommonandnetworking.R.id.pin3, 14);
        sViewsWithIds.put(com.prilaren.helper.mutualcommonandnetworking.R.id.pin4, 15);
        sViewsWithIds.put(com.prilaren.helper.mutualcommonandnetworking.R.id.pin5, 16);
        sViewsWithIds.put(com.prilaren.helper.mutualcommonandnetworking.R.id.pin6, 17);
        sViewsWithIds.put(com.prilaren.helper.mutualcommonandnetworking.R.id.resendCode, 18);
        sViewsWithIds.put(com.prilaren.helper.mutualcommonandnetworking.R.id.loader, 19);
    }

    public ActivityFirebaseAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree and uses sIncludes and sViewsWithIds to place every
        // view or included binding into a 20-entry array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityFirebaseAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the header binding is observed as local field 0. The
        // argument order must match the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.prilaren.databinding.ItemNewEditProfileNavBarBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Registers header as a contained binding, so rebind requests from it are routed through
        // this binding.
        setContainedBinding(this.header);
        // Clears the root view's plain tag; setRootTag then attaches this binding to the root so
        // it can be found from the view later.
        this.root.setTag(null);
        setRootTag(root);
        // Starts the first binding pass with the title bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2. That makes the next executeBindings set the header title, while
                // the header itself is refreshed by its own invalidateAll just below.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any local dirty bit counts as pending, as does anything pending in the header.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, since this binding declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included header observes with the same lifecycle as this
        // binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is tracked; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.prilaren.databinding.ItemNewEditProfileNavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.prilaren.databinding.ItemNewEditProfileNavBarBinding HeaderNewEditProfile, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1. A change to a specific header field
        // returns false and marks nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title is set only when bit 0x2 is on. Example: flags 0x3 set the title and rebind
        // the header, while flags 0x1 only rebind the header.
        if ((dirtyFlags & 0x2L) != 0) {
            this.header.setTitle(getRoot().getResources().getString(com.prilaren.helper.mutualcommonandnetworking.R.string.phone_number));
        }
        // The header's pending bindings run on every pass, whatever the local flags hold.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
