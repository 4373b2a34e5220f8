/*
 * Holds the views of a layout with a ConstraintLayout root and two text views reached by id, and
 * binds no variables and observes no fields, so a rebind only clears the dirty flag. The public
 * constructor walks the inflated tree once through mapBindings, which uses sViewsWithIds to put
 * each view in a fixed slot. The private constructor then casts the slots into the superclass
 * fields and calls invalidateAll to schedule the first executeBindings. Every method reads or
 * writes mDirtyFlags under this object's lock.
 */
package com.prilaren.dates.datessdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

public class DialogSavedPaymentsMoreOptionsBindingImpl extends DialogSavedPaymentsMoreOptionsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, so these two ids fill slots 1 and 2, and mapBindings is asked for 3
    // slots.
    sViewsWithIds.put(R.id.remove_button, 1);
    sViewsWithIds.put(R.id.cancel_button, 2);
  }

  private long mDirtyFlags = -1L;

  public DialogSavedPaymentsMoreOptionsBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogSavedPaymentsMoreOptionsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
