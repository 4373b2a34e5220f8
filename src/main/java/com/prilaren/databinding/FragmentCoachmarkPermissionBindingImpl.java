/*
 * Connects fragment_coachmark_permission to its binding, with no includes and nothing to observe.
 * mapBindings fills a 6-slot array using only the id table, and the private constructor passes the
 * slots to the parent. The dirty flag only tracks whether a rebind is pending, and executeBindings
 * just clears it.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class FragmentCoachmarkPermissionBindingImpl extends FragmentCoachmarkPermissionBinding {

  /**
   * There are no included layouts, so mapBindings receives null for the include table.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Views found by id fill slots 1 to 5; slot 0 is the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.desc, 3);
    sViewsWithIds.put(R.id.enable_tips, 4);
    sViewsWithIds.put(R.id.disable_tips, 5);
  }

  private long mDirtyFlags = -1L;

  public FragmentCoachmarkPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentCoachmarkPermissionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means nothing is observed, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4],
        (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0],
        (AppCompatTextView) bindings[2]);
    // this.root is the ConstraintLayout field, while the bare root on the next line is the
    // constructor's View parameter.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 1 is the only flag bit, and hasPendingBindings reports true until executeBindings clears
      // it.
      mDirtyFlags = 1;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  }
