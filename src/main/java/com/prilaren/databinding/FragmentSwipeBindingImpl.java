/*
 * Builds the swipe binding from an inflated layout. The static table assigns seven view ids to
 * slots 1 through 7, and mapBindings fills an eight-slot array with the root at slot 0. The
 * private constructor casts each slot to the superclass field types before keeping the root
 * ConstraintLayout. No variables are bound, so mDirtyFlags only signals a pending rebind, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class FragmentSwipeBindingImpl extends FragmentSwipeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must line up with the bindings indices in the constructor.
    // content_container at slot 1 is cast to FrameLayout, so that view must be a FrameLayout in
    // the layout or the cast throws.
    sViewsWithIds.put(R.id.content_container, 1);
    sViewsWithIds.put(R.id.dislike, 2);
    sViewsWithIds.put(R.id.doubleTakeLoader, 3);
    sViewsWithIds.put(R.id.like, 4);
    sViewsWithIds.put(R.id.likeDislikeOverlay, 5);
    sViewsWithIds.put(R.id.staticBlurImage, 6);
    sViewsWithIds.put(R.id.whiteFade, 7);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentSwipeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the root slot plus seven id entries; for example, whiteFade at slot 7 is the last
    // index, 8 - 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentSwipeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
