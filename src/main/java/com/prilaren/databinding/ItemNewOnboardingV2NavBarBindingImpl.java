/*
 * Builds the concrete nav bar binding. mapBindings walks the inflated view tree once and fills an
 * array by slot index, and the constructor hands those views to the base class. No expressions are
 * bound, so the dirty-flag methods only set or clear a single bit, and executeBindings never
 * touches a view.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ItemNewOnboardingV2NavBarBindingImpl extends ItemNewOnboardingV2NavBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, found
   * without an id, which is why header is read from bindings[0]. The size passed to mapBindings is
   * 6 because slots 0 to 5 are used.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.skip_text_view, 1);
    sViewsWithIds.put(R.id.profile_setup_text_view, 2);
    sViewsWithIds.put(R.id.tick_mark, 3);
    sViewsWithIds.put(R.id.backnav, 4);
    sViewsWithIds.put(R.id.profile_setup_percent_progress_bar, 5);
  }

  public ItemNewOnboardingV2NavBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemNewOnboardingV2NavBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ProgressBar) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.view.View) bindings[3]
        );
    // Clears the tag that identified the root during mapping. setRootTag then attaches this
    // binding to the root view so the binding can be looked up from that view later.
    this.header.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit marks everything dirty. Field initializers run before the constructor body, so
        // the all-ones starting value of mDirtyFlags is replaced here during construction.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view depends on data, so a rebind only clears the flag, and hasPendingBindings then
    // reports false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
