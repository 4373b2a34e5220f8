/*
 * Builds the second identity-verification binding. A static table places six view ids in slots 1
 * to 6, and mapBindings fills a seven-slot array with the root at slot 0. The private constructor
 * casts each slot to the superclass field types, keeps the root ConstraintLayout and requests the
 * first rebind. With no bound variables, the lock-guarded mDirtyFlags only tells
 * hasPendingBindings whether executeBindings has yet to run.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class FragmentVerifyIdentity2BindingImpl extends FragmentVerifyIdentity2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids go to slots 1 to 6 in the same order as the superclass constructor parameters. Each slot
    // is cast to the matching field type; for example, slot 3 is cast to SurfaceView.
    sViewsWithIds.put(R.id.new_camera_view, 1);
    sViewsWithIds.put(R.id.new_camera_view_container, 2);
    sViewsWithIds.put(R.id.old_camera_view, 3);
    sViewsWithIds.put(R.id.pose_to_copy, 4);
    sViewsWithIds.put(R.id.take_picture, 5);
    sViewsWithIds.put(R.id.verifyBottomSheet, 6);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentVerifyIdentity2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root at index 0 plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentVerifyIdentity2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.TextureView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.SurfaceView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.view.View) bindings[5]
        , (androidx.compose.ui.platform.ComposeView) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requested after setRootTag, so the pending rebind runs against a binding already attached to
    // its root.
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
