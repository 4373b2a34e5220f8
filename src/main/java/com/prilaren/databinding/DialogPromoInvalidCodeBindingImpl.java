/*
 * Binds the invalid-code promo dialog, which has views with ids but no variables or includes.
 * sViewsWithIds maps fourteen view ids to slots 1 to 14 of a fifteen-slot array, with slot 0 being
 * the root. The private constructor casts each slot to its field's type in superclass parameter
 * order. With nothing to observe, one dirty bit records a requested rebind, and executeBindings
 * clears it without touching any view.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prilaren.R;

public class DialogPromoInvalidCodeBindingImpl extends DialogPromoInvalidCodeBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The numbers are array slots, not screen order; each must be unique and below the 15 passed
    // to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_view, 1);
    sViewsWithIds.put(R.id.border, 2);
    sViewsWithIds.put(R.id.profile_pic, 3);
    sViewsWithIds.put(R.id.close, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.desc, 6);
    sViewsWithIds.put(R.id.top_shadow_line_1, 7);
    sViewsWithIds.put(R.id.top_shadow_line_2, 8);
    sViewsWithIds.put(R.id.mutual_up_text_image, 9);
    sViewsWithIds.put(R.id.twelve_month_of_benefits, 10);
    sViewsWithIds.put(R.id.bottom_shadow_line_1, 11);
    sViewsWithIds.put(R.id.bottom_shadow_line_2, 12);
    sViewsWithIds.put(R.id.retry, 13);
    sViewsWithIds.put(R.id.contact_support, 14);
  }

  public DialogPromoInvalidCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the largest slot (14) plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private DialogPromoInvalidCodeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields. Slots follow the id table; for example, close is slot 4 and is passed
    // fourth as a LinearLayout, and contactSupport is slot 14 and is passed fifth.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[12]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
    // Clears the root's tag before setRootTag stores this binding there, so the view can be traced
    // back to it.
    this.root.setTag(null);
    setRootTag(root);
    // Sets the dirty bit so a rebind is scheduled once construction ends.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the initial all-ones value with bit 0, the only flag defined.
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
    // No variables exist, so any id is reported as handled and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change can dirty this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flags only; no view takes data, so the rebind does nothing else.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
      flag mapping end*/
}
