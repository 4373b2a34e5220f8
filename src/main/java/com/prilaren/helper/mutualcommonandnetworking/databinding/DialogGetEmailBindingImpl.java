/*
 * Finds a ConstraintLayout root and ten child views by id through an 11-slot mapBindings array,
 * then passes slots 1 to 10 to the parent type. There are no variables and no observed fields, so
 * a rebind only clears mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the instance lock.
 */
package com.prilaren.helper.mutualcommonandnetworking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.helper.mutualcommonandnetworking.R;

public class DialogGetEmailBindingImpl extends DialogGetEmailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to its slot in the bindings array; slot 0 is the root, so 11 entries are
    // needed.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_view, 1);
    sViewsWithIds.put(R.id.emailCancel, 2);
    sViewsWithIds.put(R.id.emailContinue, 3);
    sViewsWithIds.put(R.id.email_edit_text, 4);
    sViewsWithIds.put(R.id.email_label, 5);
    sViewsWithIds.put(R.id.emailNeededLayout, 6);
    sViewsWithIds.put(R.id.getEmailDescription, 7);
    sViewsWithIds.put(R.id.getEmailTitle, 8);
    sViewsWithIds.put(R.id.progressBar, 9);
    sViewsWithIds.put(R.id.savingSpinner, 10);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogGetEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DialogGetEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast to the widget types the parent constructor takes, in slot order; a local
    // field count of 0 means nothing is observed.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.widget.ProgressBar) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, and setRootTag then stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 marks a full rebind; requestRebind schedules executeBindings.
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
    // The flags are read and reset under the lock so a concurrent invalidateAll is not lost; no
    // view is set afterwards.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set. Java runs this initializer before the constructor body, even though
   * it is declared last, so the constructor's invalidateAll narrows the flags to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
