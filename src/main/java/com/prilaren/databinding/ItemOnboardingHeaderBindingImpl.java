/*
 * Builds the onboarding-header binding from an inflated tree. The static table maps eight view ids
 * to slots 1 to 8, mapBindings collects them with the root in slot 0, and the private constructor
 * casts each slot to the type its field expects. The binding has no variables or observed fields,
 * so invalidateAll, hasPendingBindings and executeBindings only set and clear a single dirty bit.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ItemOnboardingHeaderBindingImpl extends ItemOnboardingHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot order here must match the order of the casts passed to the parent constructor;
    // header_title and profile_setup_percent_progress_bar keep their layout ids as written, while
    // their fields use other names.
    sViewsWithIds.put(R.id.backnav, 1);
    sViewsWithIds.put(R.id.countForward, 2);
    sViewsWithIds.put(R.id.forward, 3);
    sViewsWithIds.put(R.id.forwardIcon, 4);
    sViewsWithIds.put(R.id.headerIcon, 5);
    sViewsWithIds.put(R.id.headerIconNoTint, 6);
    sViewsWithIds.put(R.id.header_title, 7);
    sViewsWithIds.put(R.id.profile_setup_percent_progress_bar, 8);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemOnboardingHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight mapped ids plus the root in slot 0 give an array of size 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemOnboardingHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.view.View) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.widget.ProgressBar) bindings[8]
        );
    // The root is kept only in this private field; the parent exposes just the eight mapped views.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Done last, so the first scheduled pass runs against a fully built binding.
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
    // Any id returns true, and nothing is stored.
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
      // Zeroing is the whole pass; no view is written, and hasPendingBindings returns false
      // afterwards.
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
