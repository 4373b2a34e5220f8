/*
 * Finds the views of list_item_basic_user_info and hands them to ListItemBasicUserInfoBinding.
 * mapBindings fills a twelve-slot array using the static id table, and the private constructor
 * casts each slot into the superclass's parameter order. The root lands in slot 0 and becomes the
 * root field, so no separate private root view is kept. Construction then clears the root's plain
 * tag, stores this binding on the root and marks it dirty, while executeBindings only clears that
 * flag under the instance lock.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ListItemBasicUserInfoBindingImpl extends ListItemBasicUserInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Table order sets slot numbers, not the constructor order: R.id.profile_pic goes to slot 1
    // and is passed ninth, as profilePic. Adding an id needs a new slot number here, a larger
    // count in mapBindings and a cast in the constructor.
    sViewsWithIds.put(R.id.profile_pic, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.age_location, 3);
    sViewsWithIds.put(R.id.wardhop_icon, 4);
    sViewsWithIds.put(R.id.verified_badge, 5);
    sViewsWithIds.put(R.id.noteButton, 6);
    sViewsWithIds.put(R.id.boostButton, 7);
    sViewsWithIds.put(R.id.priority_message_count, 8);
    sViewsWithIds.put(R.id.boost_count, 9);
    sViewsWithIds.put(R.id.note_group, 10);
    sViewsWithIds.put(R.id.boost_group, 11);
  }

  public ListItemBasicUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 equals the root at slot 0 plus the eleven ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ListItemBasicUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order, so, for example, bindings[11], filled from
    // R.id.boost_group, becomes the fourth view, boostGroup.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.constraintlayout.widget.Group) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.constraintlayout.widget.Group) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (com.prilaren.ui.TopCropCircularImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        );
    // this.root is the ConstraintLayout field from bindings[0], while setRootTag on the next line
    // takes the root parameter; both refer to the same view.
    this.root.setTag(null);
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
