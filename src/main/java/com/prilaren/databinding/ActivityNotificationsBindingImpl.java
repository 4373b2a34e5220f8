/*
 * Concrete notifications binding. A static table maps view ids and the included nav bar to slots
 * of the array that mapBindings fills from the inflated tree, and the private constructor casts
 * those slots into the superclass fields. Dirty state is a bit mask guarded by synchronized(this):
 * invalidateAll and onFieldChange set bits, and executeBindings reads and clears them.
 * Invalidation, pending checks, lifecycle owner and binding passes are all forwarded to the
 * included header binding. The layout binds no expressions of its own, so a pass only runs the
 * header's bindings.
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
import com.prilaren.BR;

public class ActivityNotificationsBindingImpl extends ActivityNotificationsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: 0 is the root, 1 to 6 are the id'd views listed below, and 7 is the include.
    // setIncludes on slot 0 places the nav bar directly inside the root view.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"item_new_edit_profile_nav_bar_app"},
        new int[] {7},
        new int[] {R.layout.item_new_edit_profile_nav_bar_app});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loader, 1);
    sViewsWithIds.put(R.id.newNotificationsList, 2);
    sViewsWithIds.put(R.id.notificationDetailFragmentContainer, 3);
    sViewsWithIds.put(R.id.notificationNewHeader, 4);
    sViewsWithIds.put(R.id.notificationViewedHeader, 5);
    sViewsWithIds.put(R.id.viewedNotificationsList, 6);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns the 8-element array whose indices the private
    // constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 matches the single case in onFieldChange. Slot 7, the header include, is
    // passed first because of the superclass parameter order.
    super(bindingComponent, root, 1
        , (com.prilaren.databinding.ItemNewEditProfileNavBarAppBinding) bindings[7]
        , (android.view.View) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
    // Links header to this binding before invalidateAll, so the header's rebind requests are
    // routed through this parent.
    setContainedBinding(this.header);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag, and setRootTag then associates root with this binding so later
    // lookups on the view find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 sits above the one field bit 0x1 and marks a full rebind. Assigning instead of OR-ing
      // also replaces the all-ones start value of mDirtyFlags.
      mDirtyFlags = 0x2L;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checks own bits under the lock first, then the header. True if either has work pending.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets any lifecycle-aware observation inside the nav bar follow the same
    // owner.
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only one. A BR._all change on it sets 0x1 and returns true. Any other
    // field id returns false and leaves the flags as they are.
    switch (localFieldId) {
      case 0:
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
      // Copy-and-clear under the lock, so changes made while the pass runs set fresh bits for the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the header's pending bindings inside this pass instead of waiting for a separate frame.
    executeBindingsOn(header);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
