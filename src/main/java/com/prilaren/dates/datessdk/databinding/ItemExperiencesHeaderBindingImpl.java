/*
 * Concrete binding for item_experiences_header with twelve id-bearing views and no variables or
 * observed fields. mapBindings fills a 13-slot array, with slot 0 holding the root
 * ConstraintLayout and slots 1 to 12 holding the ids listed below. The constructor reorders those
 * slots into the parent's alphabetical argument list. Like the other variable-free bindings, it
 * keeps one dirty word that invalidateAll sets to 0x1 and executeBindings clears, writing nothing
 * to the views.
 */
package com.prilaren.dates.datessdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

public class ItemExperiencesHeaderBindingImpl extends ItemExperiencesHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers follow the order given here, not the constructor's argument order; the
    // constructor below translates between the two.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.mutual_image, 2);
    sViewsWithIds.put(R.id.account_button, 3);
    sViewsWithIds.put(R.id.experiences_filter_button, 4);
    sViewsWithIds.put(R.id.searchButton, 5);
    sViewsWithIds.put(R.id.shareChatGroup, 6);
    sViewsWithIds.put(R.id.findPerfectDate, 7);
    sViewsWithIds.put(R.id.profile_image_for_share_dates, 8);
    sViewsWithIds.put(R.id.bottom_margin, 9);
    sViewsWithIds.put(R.id.shareDateBottomMargin, 10);
    sViewsWithIds.put(R.id.tonite_logo, 11);
    sViewsWithIds.put(R.id.yellow_stripe, 12);
  }

  public ItemExperiencesHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ItemExperiencesHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Worked mapping: R.id.account_button is slot 3 and goes first as accountButton; R.id.back is
    // slot 1 and goes second as back; slot 0, the root, is passed sixth as header.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.view.View) bindings[9]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
        , (android.view.View) bindings[5]
        , (androidx.constraintlayout.widget.Group) bindings[6]
        , (android.view.View) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (android.view.View) bindings[12]
        );
    // Here header is the root ConstraintLayout from slot 0, not an included binding; its tag is
    // cleared and the root view is then tagged with this binding.
    this.header.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules a rebind that only clears the flag, since nothing is bound to the views.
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
    // No variables exist, so every id is reported as set and nothing is stored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field count is 0, so there is nothing to observe and every report returns false.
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

  /**
   * The constructor's invalidateAll overwrites this with 0x1; a value of 0 means no pending
   * bindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
