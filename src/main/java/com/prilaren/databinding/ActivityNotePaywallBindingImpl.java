package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilaren.R;
import com.prilaren.BR;

public class ActivityNotePaywallBindingImpl extends ActivityNotePaywallBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0,
        new String[] {"item_note_paywall_in_app_purchase_square", "item_note_paywall_in_app_purchase_square", "item_note_paywall_in_app_purchase_square"},
        new int[] {8, 9, 10},
        new int[] {R.layout.item_note_paywall_in_app_purchase_square, R.layout.item_note_paywall_in_app_purchase_square, R.layout.item_note_paywall_in_app_purchase_square});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.count, 2);
    sViewsWithIds.put(R.id.learnMoreAboutNotes, 3);
    sViewsWithIds.put(R.id.mutualUpButton, 4);
    sViewsWithIds.put(R.id.purchaseButton, 5);
    sViewsWithIds.put(R.id.sendNoteDescription, 6);
    sViewsWithIds.put(R.id.sendNoteToText, 7);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityNotePaywallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityNotePaywallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (android.view.View) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.prilaren.databinding.ItemNotePaywallInAppPurchaseSquareBinding) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (com.prilaren.databinding.ItemNotePaywallInAppPurchaseSquareBinding) bindings[9]
        , (com.prilaren.databinding.ItemNotePaywallInAppPurchaseSquareBinding) bindings[10]
        );
    setContainedBinding(this.fifteenNotesBtn);
    setContainedBinding(this.sixtyNotesBtn);
    setContainedBinding(this.threeNotesBtn);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    fifteenNotesBtn.invalidateAll();
    sixtyNotesBtn.invalidateAll();
    threeNotesBtn.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (fifteenNotesBtn.hasPendingBindings()) {
      return true;
    }
    if (sixtyNotesBtn.hasPendingBindings()) {
      return true;
    }
    if (threeNotesBtn.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    fifteenNotesBtn.setLifecycleOwner(lifecycleOwner);
    sixtyNotesBtn.setLifecycleOwner(lifecycleOwner);
    threeNotesBtn.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1:
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      case 2:
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(fifteenNotesBtn);
    executeBindingsOn(sixtyNotesBtn);
    executeBindingsOn(threeNotesBtn);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
