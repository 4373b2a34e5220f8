/*
 * Concrete binding for the notification detail layout, with no includes and no observed fields.
 * Six view IDs map to slots 1–6, and `mapBindings` fills a 7-slot array with the root in slot 0.
 * The constructor hands the cast slots to the superclass. `mDirtyFlags` moves between 1, set by
 * `invalidateAll`, and 0, cleared by `executeBindings`, always under `synchronized(this)`.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.prilaren.R;

public class FragmentNotificationDetailBindingImpl
  extends FragmentNotificationDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starting at -1 makes the binding count as pending until the constructor's `invalidateAll` sets
   * 1.
   */
  private long mDirtyFlags = -1l;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // Each slot number must match a cast in the private constructor. For example, `R.id.divider`
    // goes to slot 5, which is passed as the `View` divider.
    sViewsWithIds.put(R.id.scroll, 1);
    sViewsWithIds.put(R.id.notification_icon, 2);
    sViewsWithIds.put(R.id.notification_title, 3);
    sViewsWithIds.put(R.id.date_label, 4);
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.notification_message, 6);
  }

  public FragmentNotificationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots hold the root plus six mapped IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentNotificationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent,
                root,
                0,
                (AppCompatTextView) bindings[4],
                (View) bindings[5],
                (AppCompatImageView) bindings[2],
                (EmojiAppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[3],
                (ConstraintLayout) bindings[0],
                (NestedScrollView) bindings[1]
        );
    // Removes the lookup tag from the root once mapping is done.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // Queues `executeBindings`, which only clears the flag.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
