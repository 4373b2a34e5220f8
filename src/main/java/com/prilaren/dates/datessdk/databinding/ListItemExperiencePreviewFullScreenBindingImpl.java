package com.prilaren.dates.datessdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

public class ListItemExperiencePreviewFullScreenBindingImpl extends ListItemExperiencePreviewFullScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the order of this table, from 1 to 7; slot 0 is the root, so the array needs 8
    // entries.
    sViewsWithIds.put(R.id.experience_img, 1);
    sViewsWithIds.put(R.id.experience_title, 2);
    sViewsWithIds.put(R.id.experience_desc, 3);
    sViewsWithIds.put(R.id.experience_price, 4);
    sViewsWithIds.put(R.id.experience_original_price, 5);
    sViewsWithIds.put(R.id.quantity_bubble, 6);
    sViewsWithIds.put(R.id.sold_out, 7);
  }

  public ListItemExperiencePreviewFullScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 8 must cover the highest slot index in the table plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ListItemExperiencePreviewFullScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot and parameter order differ: the description is slot 3 but the first argument, the image
    // is slot 1 but the second, and the original price is slot 5 but the third; the root, slot 0,
    // comes seventh.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    this.root.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that the first rebind runs.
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
    // Accepts any variable id and reports it as set, although nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever triggers a rebind.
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
