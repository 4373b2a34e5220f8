/*
 * Concrete binding for fragment_filtered_dates that wires eleven id-bearing views plus one
 * included header binding, and forwards lifecycle, invalidation and execution to that header.
 * mapBindings fills a 13-slot array: slot 0 is the root ConstraintLayout, slots 1 to 11 are the
 * ids in sViewsWithIds and slot 12 holds the header binding declared in sIncludes. The dirty word
 * uses bit 0x2 for a full invalidation and bit 0x1 for a change reported on local field 0.
 * executeBindings clears both bits and then runs the header's pending bindings, so
 * hasPendingBindings must also ask the header.
 */
package com.prilaren.dates.datessdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilaren.dates.datessdk.R;
import com.prilaren.dates.datessdk.BR;

public class FragmentFilteredDatesBindingImpl extends FragmentFilteredDatesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include table spans 13 slots: the include sits inside the view at slot 0, and its
    // binding, built from item_experiences_header, lands in slot 12.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0,
        new String[] {"item_experiences_header"},
        new int[] {12},
        new int[] {R.layout.item_experiences_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.apply_filters, 1);
    sViewsWithIds.put(R.id.apply_filters_group, 2);
    sViewsWithIds.put(R.id.filters_container, 3);
    sViewsWithIds.put(R.id.filtersScroll, 4);
    sViewsWithIds.put(R.id.list, 5);
    sViewsWithIds.put(R.id.loader, 6);
    sViewsWithIds.put(R.id.login_container, 7);
    sViewsWithIds.put(R.id.loginScroll, 8);
    sViewsWithIds.put(R.id.retryLoad, 9);
    sViewsWithIds.put(R.id.search_container, 10);
    sViewsWithIds.put(R.id.searchScroll, 11);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentFilteredDatesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentFilteredDatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 1, so local field id 0 exists for onFieldChange; bindings[12] is cast to
    // the header binding and passed in the fifth position.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (com.prilaren.dates.datessdk.databinding.ItemExperiencesHeaderBinding) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        , (androidx.core.widget.NestedScrollView) bindings[8]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[10]
        , (androidx.core.widget.NestedScrollView) bindings[11]
        );
    // Registers header as contained in this binding; invalidateAll and executeBindings below then
    // drive it from here.
    setContainedBinding(this.header);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is a plain assignment, not an OR, so a pending 0x1 bit is dropped and 0x2 alone marks
      // the full rebind.
      mDirtyFlags = 0x2L;
    }
    // The header is invalidated too, so one call here refreshes the nested layout as well.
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
    // Reports pending work when the header still has some, even if this binding's own flags are 0.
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
    // The header gets the same owner, so setting the owner on this binding alone also covers the
    // nested layout.
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Only a change to all properties (BR._all) on local field 0 marks bit 0x1. Example: after
        // invalidateAll the flags are 0x2; this change makes them 0x3, and the next
        // executeBindings resets them to 0.
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    // Any other local field id is not observed and reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the header's pending bindings inside this pass, after this binding's flags are already
    // cleared.
    executeBindingsOn(header);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
