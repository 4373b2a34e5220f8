/*
 * Concrete binding for the login pop-up. It finds the layout's views by index, wires in the
 * included Google auth button binding, and keeps a dirty-flag word that marks a pending rebind.
 * Construction maps the view tree into an eight-slot array, hands the slots to the superclass,
 * then marks everything dirty so a first pass runs. The layout has no variables, so
 * executeBindings only clears the flags and runs the nested binding. Changes in the nested binding
 * come back through onFieldChange, and after its initializer mDirtyFlags is only touched while
 * holding this object's lock.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.prilaren.R;
import com.prilaren.helper.mutualcommonandnetworking.databinding.ItemGoogleAuthButtonBinding;

public class ItemLoginPopUpBindingImpl extends ItemLoginPopUpBinding {

    /**
     * The root, slot 0, contains one include: the item_google_auth_button layout, whose binding is
     * placed at index 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count of eight matches the slot count given to mapBindings: 0 is the root, 1 the
        // include, and 2 to 7 the views with ids.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"item_google_auth_button"},
            new int[] {1},
            new int[] {R.layout.item_google_auth_button});
        // Maps each view id to its slot. The private constructor casts these same indices, so
        // changing one side without the other hands a wrong or mistyped view to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_pop_up_title, 2);
        sViewsWithIds.put(R.id.login_pop_up_message, 3);
        sViewsWithIds.put(R.id.login_button_solid_blue, 4);
        sViewsWithIds.put(R.id.fb_login_symbol, 5);
        sViewsWithIds.put(R.id.login_button_solid_blue_label, 6);
        sViewsWithIds.put(R.id.login_button_blue_border, 7);
    }

    public ItemLoginPopUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array first, because Java allows no statements
        // ahead of this(...).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLoginPopUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: slot 0 observes googleAuthButtonWrapper, which matches
        // case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[5]
            , (ItemGoogleAuthButtonBinding) bindings[1]
            , (AppCompatTextView) bindings[7]
            , (LinearLayout) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            );
        // Registers the include as a contained binding, so it knows this binding as its container.
        setContainedBinding(this.googleAuthButtonWrapper);
        // The root view's tag is cleared, then setRootTag stores this binding on root so it can
        // later be found from the view.
        this.loginPopUpRoot.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; this call replaces that
        // value with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below. Any nonzero value keeps hasPendingBindings
                // true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so a full refresh also reaches the button's views.
        googleAuthButtonWrapper.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the include has work. The lock is released before the
        // include is asked.
        if (googleAuthButtonWrapper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes LiveData with the same lifecycle.
        googleAuthButtonWrapper.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGoogleAuthButtonWrapper((ItemGoogleAuthButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoogleAuthButtonWrapper(ItemGoogleAuthButtonBinding GoogleAuthButtonWrapper, int fieldId) {
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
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
            // Flags are cleared before the work runs, so a change that arrives during the pass
            // sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in this same pass.
        executeBindingsOn(googleAuthButtonWrapper);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, since the layout declares no variables.
        return true;
    }

    /**
     * The constructor's invalidateAll overwrites this all-ones start value before any method reads
     * it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): googleAuthButtonWrapper
        flag 1 (0x2L): null
    flag mapping end*/
}
