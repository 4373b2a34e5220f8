/*
 * Concrete binding for the video call answer screen. mapBindings fills eight slots: the root plus
 * seven views found by id. The constructor casts them into the superclass fields. There are no
 * includes, no observable fields and no bound expressions. The dirty mask only records that a pass
 * is due, and executeBindings clears it.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ActivityVideoCallAnswerBindingImpl extends ActivityVideoCallAnswerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No includes in this layout, so mapBindings gets null for them.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vid_chat_info_container, 1);
    sViewsWithIds.put(R.id.vid_chat_info_scroll, 2);
    sViewsWithIds.put(R.id.videoNotificationAccept, 3);
    sViewsWithIds.put(R.id.videoNotificationBackgroundImage, 4);
    sViewsWithIds.put(R.id.videoNotificationCancel, 5);
    sViewsWithIds.put(R.id.videoNotificationInfo, 6);
    sViewsWithIds.put(R.id.videoNotificationProfileImage, 7);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityVideoCallAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0 and the seven id'd views at 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityVideoCallAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0, which is why onFieldChange handles no field ids.
    super(bindingComponent, root, 0
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x1 is used, marking a full rebind. It also replaces the all-ones start value.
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
    // With no observable fields registered, no change is ever handled here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the mask makes hasPendingBindings report false until the next invalidateAll.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
