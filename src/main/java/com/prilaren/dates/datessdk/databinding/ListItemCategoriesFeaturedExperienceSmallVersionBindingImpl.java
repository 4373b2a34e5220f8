/*
 * Concrete binding for the small featured-experience layout, built the same way as the large one.
 * One tree walk fills a ten-slot array, and the private constructor casts each slot and passes it
 * up in the parent's alphabetical parameter order. The binding is then marked dirty. With no
 * variables or observed fields, a rebind pass only clears the dirty flag under the object's lock.
 */
package com.prilaren.dates.datessdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

public class ListItemCategoriesFeaturedExperienceSmallVersionBindingImpl extends ListItemCategoriesFeaturedExperienceSmallVersionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 9 follow the order of these puts, not the field names; slot 0 is left for the
    // root.
    sViewsWithIds.put(R.id.experience_img, 1);
    sViewsWithIds.put(R.id.overlay, 2);
    sViewsWithIds.put(R.id.quantity_bubble, 3);
    sViewsWithIds.put(R.id.sold_out, 4);
    sViewsWithIds.put(R.id.experience_title, 5);
    sViewsWithIds.put(R.id.experience_desc, 6);
    sViewsWithIds.put(R.id.experience_price, 7);
    sViewsWithIds.put(R.id.experience_original_price, 8);
    sViewsWithIds.put(R.id.bottom_margin, 9);
  }

  public ListItemCategoriesFeaturedExperienceSmallVersionBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 10 is the root plus the nine mapped ids, so the array has exactly one slot per
    // field in the parent.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ListItemCategoriesFeaturedExperienceSmallVersionBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[9]
        , (AppCompatTextView) bindings[6]
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[5]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[4]
        );
    this.root.setTag(null);
    // setRootTag records this binding on the root view under its own key, separate from the plain
    // tag cleared just above.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // This is called after the lock is released, and it schedules executeBindings instead of
    // running it immediately.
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
    // Returns true for any variable id and keeps nothing, since this binding has no variable
    // fields.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to push to the views, so a pass only clears the flag. Until this runs,
      // hasPendingBindings keeps reporting true.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
