/*
 * Holds typed references to the views of the video-call connecting fragment's layout. A static
 * table assigns five view ids to slots 1 to 5 of the array that mapBindings fills, and slot 0
 * holds the root ConstraintLayout. The private constructor casts each slot into the parent's
 * fields and then marks the binding dirty. The layout has no variables or observed fields, so a
 * rebind only clears the dirty word, which is read and written under a lock on this.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class FragmentVideoCallConnectingBindingImpl extends FragmentVideoCallConnectingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each slot number here must match a cast in the private constructor. For example,
    // cancelCallButton goes to slot 5 and becomes the first ImageView argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.videoConnectingBackgroundImage, 1);
    sViewsWithIds.put(R.id.profileImage, 2);
    sViewsWithIds.put(R.id.videoChatConnectingInfo, 3);
    sViewsWithIds.put(R.id.tipGroup, 4);
    sViewsWithIds.put(R.id.cancelCallButton, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentVideoCallConnectingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 6 is the root at slot 0 plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentVideoCallConnectingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.Group) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty word to 0x1 and requests a rebind, which replaces the all-ones start value so
    // the first pass still runs.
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
