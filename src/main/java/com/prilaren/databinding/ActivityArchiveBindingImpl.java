/*
 * Concrete binding for the archive layout: it maps ten view ids, plus the root at slot 0, into the
 * eleven-slot array that mapBindings fills, then passes those slots to the superclass. With no
 * variables, includes or observed fields, its only state is a dirty flag guarded by this object's
 * lock, which invalidateAll sets and executeBindings clears.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ActivityArchiveBindingImpl extends ActivityArchiveBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    // The layout includes no other layouts, so mapBindings gets null here.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.backnav, 2);
    sViewsWithIds.put(R.id.mail_box_icon, 3);
    sViewsWithIds.put(R.id.archive_label, 4);
    sViewsWithIds.put(R.id.archive_search, 5);
    sViewsWithIds.put(R.id.archive_list, 6);
    sViewsWithIds.put(R.id.no_messages_or_notes, 7);
    sViewsWithIds.put(R.id.loading_spinner_layout, 8);
    sViewsWithIds.put(R.id.progress_bar, 9);
    sViewsWithIds.put(R.id.spinner_txt, 10);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags_1 = 0xffffffffffffffffL;

  public ActivityArchiveBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven is one root slot plus the ten ids above; the constructor's casts read those same
    // indices.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityArchiveBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.SearchView) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ProgressBar) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag once its views are mapped; setRootTag then records this binding
    // on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags_1 = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags_1 != 0) {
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
    // No fields are observed, so the switch has no cases and every change notice returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is written to views; resetting the flag only makes hasPendingBindings report
      // false.
      mDirtyFlags_1 = 0;
    }
  }
}
