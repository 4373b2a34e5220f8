/*
 * Connects fragment_check_list to its binding. mapBindings fills a 7-slot array from the include
 * table and the id table, and the private constructor passes those slots to the parent. The single
 * included layout is a child binding observed as local field 0, so a field-0 change in it sets bit
 * 0x1. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings forward to that
 * child, since this binding computes nothing of its own.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;

public class FragmentCheckListBindingImpl extends FragmentCheckListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Slot 0, the root ConstraintLayout, contains the included switch cell, whose binding goes to
    // slot 1. Views found by id fill slots 2 to 6.
    sIncludes.setIncludes(0, new String[]{"list_item_onboarding_free_switch_cell"},
        new int[]{1}, new int[]{R.layout.list_item_onboarding_free_switch_cell});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.question, 2);
    sViewsWithIds.put(R.id.check_list, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.loader, 5);
    sViewsWithIds.put(R.id.loader_animation, 6);
  }

  /**
   * Bit 0x1 marks a change in the include and 0x2 a full invalidate. Starting at -1 sets every
   * bit.
   */
  private long mDirtyFlags = -1L;

  public FragmentCheckListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentCheckListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 covers the single include. The slot numbers in these casts must agree
    // with the tables above.
    super(bindingComponent, root, 1, (RecyclerView) bindings[3],
        (ListItemOnboardingFreeSwitchCellBinding) bindings[1], (View) bindings[4],
        (ConstraintLayout) bindings[0], (FrameLayout) bindings[5],
        (LottieAnimationView) bindings[6], (AppCompatTextView) bindings[2]);
    setContainedBinding(this.dealBreakerInclude);
    this.drawerFilter.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2 is 0x2, the bit just above the include's bit.
      mDirtyFlags = 2;
    }
    dealBreakerInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (dealBreakerInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    dealBreakerInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables here: both arguments are ignored and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDealBreakerInclude((ListItemOnboardingFreeSwitchCellBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDealBreakerInclude(ListItemOnboardingFreeSwitchCellBinding DealBreakerInclude, int fieldId) {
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
      // Flags are cleared before the child runs, so a change reported meanwhile sets a bit again.
      mDirtyFlags = 0;
    }
    executeBindingsOn(dealBreakerInclude);
  }
  }
