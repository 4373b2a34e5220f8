/*
 * Concrete binding for the large featured-experience item. mapBindings collects its eleven views
 * in one pass over the tree, and the constructor passes them to the base class. No expressions are
 * bound, so the rebind machinery only sets and clears a single dirty bit.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ListItemCategoriesFeaturedExperienceLargeVersionBindingImpl extends ListItemCategoriesFeaturedExperienceLargeVersionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root ConstraintLayout, found without an id. Ids fill slots 1 to 10, so the array
   * size passed below is 11.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.experience_img, 1);
    sViewsWithIds.put(R.id.overlay, 2);
    sViewsWithIds.put(R.id.featured_bubble, 3);
    sViewsWithIds.put(R.id.quantity_bubble, 4);
    sViewsWithIds.put(R.id.sold_out, 5);
    sViewsWithIds.put(R.id.experience_title, 6);
    sViewsWithIds.put(R.id.experience_desc, 7);
    sViewsWithIds.put(R.id.experience_price, 8);
    sViewsWithIds.put(R.id.experience_original_price, 9);
    sViewsWithIds.put(R.id.bottom_margin, 10);
  }

  public ListItemCategoriesFeaturedExperienceLargeVersionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ListItemCategoriesFeaturedExperienceLargeVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    // Clears the mapping tag on the root. setRootTag then attaches this binding to the root view
    // so it can be retrieved from that view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit marks everything dirty. The constructor's call here replaces the all-ones value
        // that mDirtyFlags starts with.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * The observable-field count given to super is 0, so no field change ever needs handling.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no bound views, a rebind only clears the bit, so hasPendingBindings then returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
