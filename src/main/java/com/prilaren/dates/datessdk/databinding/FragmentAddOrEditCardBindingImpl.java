/*
 * Fills the 25 fields of FragmentAddOrEditCardBinding from one pass over the inflated tree, then
 * tracks only a dirty flag, because it binds no variables and observes no fields. The public
 * constructor calls mapBindings with 25 slots: sViewsWithIds places 24 views with ids in slots 1
 * to 24, and the root goes in slot 0. The private constructor casts each slot to its field type.
 * invalidateAll sets bit 0x1 and requests a rebind, and executeBindings only clears the flags, so
 * hasPendingBindings is true only between those two steps.
 */
package com.prilaren.dates.datessdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

public class FragmentAddOrEditCardBindingImpl extends FragmentAddOrEditCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These slot numbers must match the indexes cast in the private constructor; changing one here
    // alone hands a field the wrong view or throws ClassCastException.
    sViewsWithIds.put(R.id.card_type_images_container, 1);
    sViewsWithIds.put(R.id.card_number_label, 2);
    sViewsWithIds.put(R.id.card_number_value, 3);
    sViewsWithIds.put(R.id.card_number_wrong_label, 4);
    sViewsWithIds.put(R.id.expiration_label, 5);
    sViewsWithIds.put(R.id.expiration_value, 6);
    sViewsWithIds.put(R.id.expiration_wrong_label, 7);
    sViewsWithIds.put(R.id.cvv_label, 8);
    sViewsWithIds.put(R.id.cvv_value, 9);
    sViewsWithIds.put(R.id.full_name_label, 10);
    sViewsWithIds.put(R.id.full_name_value, 11);
    sViewsWithIds.put(R.id.email_label, 12);
    sViewsWithIds.put(R.id.email_value, 13);
    sViewsWithIds.put(R.id.email_wrong_label, 14);
    sViewsWithIds.put(R.id.zip_code_label, 15);
    sViewsWithIds.put(R.id.zip_code_value, 16);
    sViewsWithIds.put(R.id.zip_code_wrong_label, 17);
    sViewsWithIds.put(R.id.edit_card_checkout_button, 18);
    sViewsWithIds.put(R.id.powered_by_stripe, 19);
    sViewsWithIds.put(R.id.disclaimer_text_view, 20);
    sViewsWithIds.put(R.id.dates_terms, 21);
    sViewsWithIds.put(R.id.purchasing_spinner, 22);
    sViewsWithIds.put(R.id.progressBar, 23);
    sViewsWithIds.put(R.id.cancel_purchase, 24);
  }

  /**
   * Starts with all bits set, so the binding counts as pending even before the constructor's
   * invalidateAll narrows the flags to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentAddOrEditCardBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private FragmentAddOrEditCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass's alphabetical field order, not slot order: cancelPurchase
    // takes bindings[24] and cardTypeImagesContainer takes bindings[1]. The 0 before them is the
    // count of observed fields.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
        , (android.widget.ProgressBar) bindings[23]
        , (android.widget.LinearLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        );
    // Clears the root's layout marker tag, then setRootTag stores this binding on the root view so
    // that view can lead back to this instance.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There is only a default branch: no local fields are registered, so every change report is
    // declined.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
