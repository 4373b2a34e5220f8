/*
 * Binds the Facebook login screen: it maps the inflated view tree into a slot array, hands those
 * views to the parent class, and keeps one included bottom-sheet binding in step with itself. A
 * long bit mask, guarded by synchronizing on this, records that a rebind is due. invalidateAll
 * sets the mask and asks for a rebind, the change handler ORs a bit into it, and executeBindings
 * clears it and runs the included binding's pending work. setVariable stores nothing, so flushing
 * that child is the only work a rebind does.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilaren.BR;
import com.prilaren.R;

public class ActivityLoginFacebookBindingImpl extends ActivityLoginFacebookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots: 0 is the root, 1 the included bottom sheet, and 2 to 12 the views listed
        // by id below. setIncludes(0, ...) says the include sits inside the view at slot 0, and
        // its binding, inflated from item_login_bottom_sheet, lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"item_login_bottom_sheet"},
            new int[] {1}, new int[] { R.layout.item_login_bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.loginButton, 3);
        sViewsWithIds.put(R.id.facebookLoginButton, 4);
        sViewsWithIds.put(R.id.create_account_button, 5);
        sViewsWithIds.put(R.id.byContinuingText, 6);
        sViewsWithIds.put(R.id.termsOfService, 7);
        sViewsWithIds.put(R.id.and, 8);
        sViewsWithIds.put(R.id.privacyPolicy, 9);
        sViewsWithIds.put(R.id.loadingScreen, 10);
        sViewsWithIds.put(R.id.logo2, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
    }

    public ActivityLoginFacebookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 13-entry array from the include and id tables;
        // the private constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginFacebookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: the bottom sheet is watched as local field 0, which
        // onFieldChange relies on. The casts follow the parent constructor's parameter order, not
        // slot order, so bindings[8] comes first.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.facebook.login.widget.LoginButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.prilaren.databinding.ItemLoginBottomSheetBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Links the included binding to this one, so the child's rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.loginBottomSheet);
        // Clears the tag the layout used to mark this view for mapping, now that mapBindings has
        // found it.
        this.relativeLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it;
        // invalidateAll then queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 is set only here, and losing a pending 0x1
                // changes nothing because executeBindings does not look at which bits are set. The
                // field starts at all ones and is narrowed by this first call from the
                // constructor.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the scheduled pass redoes its bindings as well.
        loginBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask is read under the same lock its writers use; the child is asked only after
            // the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loginBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, so every id, including an unknown one, is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loginBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the bottom sheet; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginBottomSheet((com.prilaren.databinding.ItemLoginBottomSheetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginBottomSheet(ItemLoginBottomSheetBinding LoginBottomSheet, int fieldId) {
        // Only a change to the whole child (BR._all) counts: it ORs bit 0x1 and returns true so
        // the base class requests a rebind. Any specific field id is ignored.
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
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that lands during the pass sets
            // a fresh bit for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loginBottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginBottomSheet
        flag 1 (0x2L): null
    flag mapping end*/
}
