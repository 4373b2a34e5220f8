/*
 * Connects the notification row's six views to the parent's fields. mapBindings fills a six-slot
 * array: the root ConstraintLayout takes slot 0 and the five children are found by id into slots 1
 * to 5. The private constructor reorders those slots into the parent's name-ordered parameters. No
 * variables are bound, so a rebind only clears the single dirty bit.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ListItemNotificationBindingImpl extends ListItemNotificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id's number is its array slot, and these slots must agree with the casts in the private
    // constructor.
    sViewsWithIds.put(R.id.notification_icon, 1);
    sViewsWithIds.put(R.id.notification_title, 2);
    sViewsWithIds.put(R.id.date_label, 3);
    sViewsWithIds.put(R.id.notification_message_preview, 4);
    sViewsWithIds.put(R.id.read_full_message, 5);
  }

  public ListItemNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 6 is the root plus the five mapped ids, for slots 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ListItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are read out of order to fit the parameter list. For example, bindings[3] becomes
    // dateLabel and bindings[2] becomes notificationTitle.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    // notificationItem is the root from slot 0. Its tag is cleared before setRootTag attaches this
    // binding.
    this.notificationItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit marks the binding dirty, and no per-variable bits exist.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This is true from construction until the first executeBindings.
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
      // The flags are read and reset under one lock, so an invalidate that runs at the same time
      // is not dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * This runs before the constructor body, so invalidateAll sets it to 1 right away.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
