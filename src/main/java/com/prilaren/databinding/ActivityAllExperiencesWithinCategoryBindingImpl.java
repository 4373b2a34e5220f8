/*
 * Concrete binding for the within-category layout: it finds the layout's eleven views by position,
 * hands them to the superclass and tracks whether the included header binding needs refreshing. No
 * variables are bound, so executeBindings only clears the dirty flags and forwards to the header.
 * A bit field guarded by this object's lock records pending work: bit 0x1 marks a change reported
 * by the header, and bit 0x2 marks a full invalidation.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilaren.BR;
import com.prilaren.R;

public class ActivityAllExperiencesWithinCategoryBindingImpl extends ActivityAllExperiencesWithinCategoryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    // Sized to the eleven view slots; the entry under slot 0, the root, places the included
    // item_experiences_header layout into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
      new String[] {"item_experiences_header"},
      new int[] {1},
      new int[] {R.layout.item_experiences_header});
    // Maps each view id to its slot in the array mapBindings fills; the constructor casts those
    // same indices, so a slot here must match its cast there.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.withinCategoryList, 2);
    sViewsWithIds.put(R.id.shadow, 3);
    sViewsWithIds.put(R.id.filters_container, 4);
    sViewsWithIds.put(R.id.filtersScroll, 5);
    sViewsWithIds.put(R.id.apply_filters, 6);
    sViewsWithIds.put(R.id.apply_filters_white_background, 7);
    sViewsWithIds.put(R.id.apply_filters_group, 8);
    sViewsWithIds.put(R.id.loader, 9);
    sViewsWithIds.put(R.id.lottie_loader, 10);
  }

  private long mDirtyFlags_1 = 0xffffffffffffffffL;

  public ActivityAllExperiencesWithinCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityAllExperiencesWithinCategoryBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (androidx.constraintlayout.widget.Group) bindings[8]
        , (android.view.View) bindings[7]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (com.prilaren.databinding.ItemExperiencesHeaderBinding) bindings[1]
        , (android.widget.FrameLayout) bindings[9]
        , (com.airbnb.lottie.LottieAnimationView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // Registers the header as a child binding so its pending work runs and is observed through
    // this one.
    setContainedBinding(this.header);
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags_1 = 0x2L;
    }
    // A full refresh also covers the included layout, so the header is invalidated too.
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags_1 != 0) {
        return true;
      }
    }
    // Pending work in the included header counts as well, so callers waiting for a clean state
    // also wait for the child.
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
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // Local field 0 is the header, the only observed field, matching the count of one passed
        // to the superclass.
        case 0 :
            return onChangeHeader((com.prilaren.databinding.ItemExperiencesHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(com.prilaren.databinding.ItemExperiencesHeaderBinding header, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags_1 |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags_1 = 0;
    }
    executeBindingsOn(header);
  }
}
