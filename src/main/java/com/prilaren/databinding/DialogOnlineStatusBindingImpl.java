/*
 * Binds the online status dialog, whose only content is one included layout. sIncludes makes
 * mapBindings put the item_online_status child binding in slot 1 of a two-slot array, with the
 * root in slot 0. onFieldChange treats local field 0 as that include, and a whole-object change
 * there sets bit 0x1. invalidateAll sets bit 0x2 and passes the invalidation to the child.
 * executeBindings clears the flags and then runs the child's pending bindings, and the lifecycle
 * owner and pending checks are also forwarded to the include.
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

public class DialogOnlineStatusBindingImpl extends DialogOnlineStatusBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    // Entry for the root at index 0: the include named item_online_status goes to bindings slot 1
    // and is built from R.layout.item_online_status. The three arrays must stay in step.
    sIncludes.setIncludes(0, 
        new String[] {"item_online_status"},
        new int[] {1},
        new int[] {R.layout.item_online_status});
    // No plain views need id lookup, so the id table is null.
    sViewsWithIds = null;
  }

  public DialogOnlineStatusBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root and the include.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private DialogOnlineStatusBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 makes room for the include as observed field 0.
    super(bindingComponent, root, 1
        , (ItemOnlineStatusBinding) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Links the include to this binding as its container, so the include's rebind requests go
    // through this binding.
    setContainedBinding(this.onlineStatusContainerViewInclude);
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 (0x2) is the general invalidation flag; bit 0 is kept for changes reported by the
      // include.
      mDirtyFlags = 0x2L;
    }
    // The include keeps its own flags, so without this its views would not be rebound.
    onlineStatusContainerViewInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here, even when this binding's flags are zero.
    if (onlineStatusContainerViewInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the include the same lifecycle owner as this binding.
    onlineStatusContainerViewInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the include; any other id is not observed and yields false.
        return onChangeOnlineStatusContainerViewInclude((ItemOnlineStatusBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOnlineStatusContainerViewInclude(ItemOnlineStatusBinding onlineStatusContainerViewInclude,
      int fieldId) {
    switch (fieldId) {
      // Field id 0 is the whole-object change id (BR._all). Only that id sets bit 0x1 and returns
      // true, which asks for a rebind.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the include's pending bindings after the flags are cleared, so its views update in the
    // same pass.
    executeBindingsOn(onlineStatusContainerViewInclude);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onlineStatusContainerViewInclude
      flag 1 (0x2L): null
      flag mapping end*/
}
