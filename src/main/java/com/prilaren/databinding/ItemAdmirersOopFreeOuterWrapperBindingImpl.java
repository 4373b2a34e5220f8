/*
 * Binds the free-tier outer wrapper layout, which holds a whiteBorder view and includes the inner
 * wrapper layout. The include's binding sits at slot 2 and is tracked as local field 0. The outer
 * binding forwards invalidation, pending-binding checks, the lifecycle owner and execution to it,
 * so both bind together. Bit 0x1 marks a change reported by the include, and bit 0x2 marks a full
 * invalidation.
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

public class ItemAdmirersOopFreeOuterWrapperBindingImpl extends ItemAdmirersOopFreeOuterWrapperBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Size 3 equals the binding array length. Index 0 says the root holds one include, mapped to
    // slot 2 and inflated from the inner wrapper layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"item_admirers_oop_free_inner_wrapper"},
        new int[] {2},
        new int[] {R.layout.item_admirers_oop_free_inner_wrapper});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.whiteBorder, 1);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemAdmirersOopFreeOuterWrapperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemAdmirersOopFreeOuterWrapperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0 for the included binding.
    super(bindingComponent, root, 1
        , (com.prilaren.databinding.ItemAdmirersOopFreeInnerWrapperBinding) bindings[2]
        , (com.prilaren.helper.mutualcommonandnetworking.ui.RoundedCornerLayout) bindings[1]
        );
    // Registers the include as local field 0 so that its changes reach onFieldChange.
    setContainedBinding(this.admirersOopFreeInnerWrapperInclude);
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
    // Invalidates the child too, so a full rebind refreshes both layouts.
    admirersOopFreeInnerWrapperInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Even when this binding is clean, it still reports pending work while the include is dirty.
    if (admirersOopFreeInnerWrapperInclude.hasPendingBindings()) {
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
    // Passes the same owner down so the include observes the same lifecycle.
    admirersOopFreeInnerWrapperInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Only a change to the include as a whole (BR._all) sets bit 0x1 and returns true, which
        // lets a rebind be scheduled. Any other field id is ignored.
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
    // Runs the include's pending bindings within this same pass.
    executeBindingsOn(admirersOopFreeInnerWrapperInclude);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
