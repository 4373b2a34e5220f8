/*
 * Wires FragmentAllExperiencesWithinCategoryBinding to its views and to one included header
 * layout, whose binding it keeps in step with its own. mapBindings fills 14 slots: the root in
 * slot 0, the include's binding in slot 1, and 12 views with ids in slots 2 to 13. The header is
 * registered as observed field 0, so its changes set bit 0x1 here, while invalidateAll sets bit
 * 0x2. Invalidation, pending checks, the lifecycle owner and rebinds are all passed on to the
 * header, so both refresh together.
 */
package com.prilaren.dates.datessdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilaren.dates.datessdk.BR;
import com.prilaren.dates.datessdk.R;

public class FragmentAllExperiencesWithinCategoryBindingImpl extends FragmentAllExperiencesWithinCategoryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Size 14 matches the slot count. setIncludes(0, ...) places the include directly under slot
    // 0, the root, and puts its binding, with layout item_experiences_header, in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, 
      new String[] {"item_experiences_header"},
      new int[] {1},
      new int[] {R.layout.item_experiences_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.withinCategoryList, 2);
    sViewsWithIds.put(R.id.filters_container, 3);
    sViewsWithIds.put(R.id.filtersScroll, 4);
    sViewsWithIds.put(R.id.apply_filters, 5);
    sViewsWithIds.put(R.id.apply_filters_white_background, 6);
    sViewsWithIds.put(R.id.apply_filters_group, 7);
    sViewsWithIds.put(R.id.login_container, 8);
    sViewsWithIds.put(R.id.loginScroll, 9);
    sViewsWithIds.put(R.id.search_container, 10);
    sViewsWithIds.put(R.id.searchScroll, 11);
    sViewsWithIds.put(R.id.loader, 12);
    sViewsWithIds.put(R.id.lottie_loader, 13);
  }

  private long mDirtyFlags = -1L;

  public FragmentAllExperiencesWithinCategoryBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentAllExperiencesWithinCategoryBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 reserves one observed-field slot, which header takes as local field 0.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.constraintlayout.widget.Group) bindings[7]
        , (android.view.View) bindings[6]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (com.prilaren.dates.datessdk.databinding.ItemExperiencesHeaderBinding) bindings[1]
        , (android.widget.FrameLayout) bindings[12]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
        , (androidx.core.widget.NestedScrollView) bindings[9]
        , (com.airbnb.lottie.LottieAnimationView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
        , (androidx.core.widget.NestedScrollView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // Makes this binding the header's container so header changes reach onFieldChange; it must run
    // after super has assigned header.
    setContainedBinding(this.header);
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The header is invalidated too, so one invalidateAll call refreshes the include along with
    // this binding.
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
    // This binding still counts as pending while the header has work, even when mDirtyFlags is 0.
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included binding uses the same lifecycle owner as this one.
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((com.prilaren.dates.datessdk.databinding.ItemExperiencesHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(
      com.prilaren.dates.datessdk.databinding.ItemExperiencesHeaderBinding HeaderObj,
      int fieldId) {
    // Acts only on BR._all: a whole-header change sets bit 0x1 and returns true so a rebind is
    // requested; any other id is ignored.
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
        mDirtyFlags = 0;
    }
    // Runs after the flags are cleared, so the header's pending bindings execute within this pass
    // rather than in a later frame.
    executeBindingsOn(header);
  }
  /* flag mapping
      flag 0 (0x1L): header
      flag 1 (0x2L): null
    flag mapping end*/
}
