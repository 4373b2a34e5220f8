/*
 * Completes the preferences binding: mapBindings fills a seven-slot array from sViewsWithIds and
 * sIncludes, the constructor hands slots 1 to 6 to the parent, and the included nav bar header is
 * registered as a contained binding. mDirtyFlags records four kinds of change: 0x1 header changed,
 * 0x2 criteria set, 0x4 fragment set and 0x8 full invalidation. The setters and the header
 * callback OR their bit under the instance lock; the setters then ask for a rebind. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings forward to the header so both bindings
 * stay in step.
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

public class FragmentPreferencesBindingImpl extends FragmentPreferencesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: 0 the root, 1 to 5 the ids below, 6 the included nav bar binding, which sits
    // inside slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[] {"item_new_edit_profile_nav_bar_app"},
        new int[] {6},
        new int[] {R.layout.item_new_edit_profile_nav_bar_app});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.applyFiltersList, 1);
    sViewsWithIds.put(R.id.data_collection_container, 2);
    sViewsWithIds.put(R.id.dataCollectionScroll, 3);
    sViewsWithIds.put(R.id.loader, 4);
    sViewsWithIds.put(R.id.speedDatingComposeView, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentPreferencesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 7 must equal the IncludedLayouts size so slot 6 exists for the header.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentPreferencesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves field 0 for the header. The header argument is slot 6 while
    // loader is slot 4 and the compose view slot 5: parameter order, not slot order, drives these
    // casts.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.view.View) bindings[2]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (com.prilaren.databinding.ItemNewEditProfileNavBarAppBinding) bindings[6]
        , (android.view.View) bindings[4]
        , (androidx.compose.ui.platform.ComposeView) bindings[5]
        );
    // Links the header so its change notifications arrive here as local field 0.
    setContainedBinding(this.header);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all flags with 0x8 instead of OR-ing, so earlier bits give way to a single
      // full-rebind marker.
      mDirtyFlags = 0x8L;
    }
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
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Example: BR.criteria calls setCriteria after a cast, so a value that is not a SearchCriteria
    // throws ClassCastException. Unknown ids return false so the caller can tell the variable was
    // not taken.
    if (BR.criteria == variableId) {
      setCriteria((com.prilaren.dataobjects.SearchCriteria) variable);
    }
    else if (BR.fragment == variableId) {
      setFragment((java.lang.Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCriteria(@Nullable com.prilaren.dataobjects.SearchCriteria criteria) {
    this.mCriteria = criteria;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.criteria);
    super.requestRebind();
  }

  @Override
  public void setFragment(@Nullable java.lang.Object fragment) {
    // Same sequence as setCriteria, with bit 0x4 and BR.fragment.
    this.mFragment = fragment;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner on to the header too, so both bindings use the same lifecycle owner.
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Only BR._all from the header sets 0x1; a single property id is not treated as a change
        // here.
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
    // After clearing its own flags, runs the header's pending bindings.
    executeBindingsOn(header);
  }

  /**
   * All bits set until the constructor's invalidateAll narrows it to 0x8.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
