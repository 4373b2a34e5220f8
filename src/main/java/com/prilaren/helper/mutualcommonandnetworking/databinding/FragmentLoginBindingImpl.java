/*
 * Finds the fragment_login views and the included Google auth button binding, and keeps that
 * nested binding in step with this one. mapBindings fills an 8-slot array: the root at 0, six id'd
 * views at 1 to 6, and the included binding at 7. Invalidation, pending checks, the lifecycle
 * owner and binding execution are all forwarded to googleAuthButtonWrapper. In mDirtyFlags, bit
 * 0x1 marks a change in observed field 0 and bit 0x2 marks invalidateAll.
 */
package com.prilaren.helper.mutualcommonandnetworking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilaren.helper.mutualcommonandnetworking.R;
import com.prilaren.helper.mutualcommonandnetworking.BR;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // Index 0 places the include directly under the root, and its binding takes slot 7, the last
    // of the eight.
    sIncludes.setIncludes(0,
        new String[] {"item_google_auth_button"},
        new int[] {7},
        new int[] {R.layout.item_google_auth_button});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.continueWithFb, 1);
    sViewsWithIds.put(R.id.continueWithPhoneNumber, 2);
    sViewsWithIds.put(R.id.facebookLoginButton, 3);
    sViewsWithIds.put(R.id.loader, 4);
    sViewsWithIds.put(R.id.privacyPolicy, 5);
    sViewsWithIds.put(R.id.termsOfService, 6);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0 for onFieldChange. Slot 7 is passed fourth to
    // match the parent's parameter order.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (com.facebook.login.widget.LoginButton) bindings[3]
        , (com.prilaren.helper.mutualcommonandnetworking.databinding.ItemGoogleAuthButtonBinding) bindings[7]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        );
    // Registers the child as contained in this binding, so the child's rebind requests go through
    // this one.
    setContainedBinding(this.googleAuthButtonWrapper);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so its views are refreshed along with this binding's.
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
    if (googleAuthButtonWrapper.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    googleAuthButtonWrapper.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Only a whole-object change (BR._all) on field 0 sets bit 0x1 and returns true; any other
        // field id returns false.
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // After the flags are cleared under the lock, the child's pending bindings run as part of this
    // pass.
    executeBindingsOn(googleAuthButtonWrapper);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
