/*
 * Wires the note paywall layout and its four included layouts into one binding whose passes also
 * drive the nested ones. mapBindings fills thirteen slots: 0 is the root, 1 to 8 are the plain
 * views by id, and 9 to 12 are the nested bindings for the includes. The constructor hands them to
 * the superclass in its parameter order and registers the nested ones as contained. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each repeat their work on all four
 * nested bindings, in the order fifteen, mutual-up, sixty, three. onFieldChange turns a
 * whole-object change of local field n into dirty bit 1 << n.
 */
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
    // 13 slots. The includes belong to the root (index 0) and take slots 9 to 12 in list order, so
    // the first square is slot 9 and the last is slot 12.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0,
        new String[] {"item_note_paywall_in_app_purchase_square", "item_free_note_with_mutual_up_button", "item_note_paywall_in_app_purchase_square", "item_note_paywall_in_app_purchase_square"},
        new int[] {9, 10, 11, 12},
        new int[] {R.layout.item_note_paywall_in_app_purchase_square, R.layout.item_free_note_with_mutual_up_button, R.layout.item_note_paywall_in_app_purchase_square, R.layout.item_note_paywall_in_app_purchase_square});
    sViewsWithIds = new SparseIntArray();
    // Slot numbers need not follow view order: saveLabel is 5 and purchaseButton is 6, and the
    // constructor reads each by its number.
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.count, 2);
    sViewsWithIds.put(R.id.learnMoreAboutNotes, 3);
    sViewsWithIds.put(R.id.noteIcon, 4);
    sViewsWithIds.put(R.id.saveLabel, 5);
    sViewsWithIds.put(R.id.purchaseButton, 6);
    sViewsWithIds.put(R.id.sendNoteDescription, 7);
    sViewsWithIds.put(R.id.sendNoteToText, 8);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityNotePaywallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is one above the highest slot, 12, used by the last include.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityNotePaywallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 tracked local fields, one per bit from 0x1 to 0x8 in onFieldChange. The slot reads follow
    // the superclass's alphabetical parameters, so slot 9 lands in fifteenNotesBtn, slot 6 in
    // purchaseButton and slot 12 in threeNotesBtn.
    super(bindingComponent, root, 4
        , (android.view.View) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.prilaren.databinding.ItemNotePaywallInAppPurchaseSquareBinding) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (com.prilaren.databinding.ItemFreeNoteWithMutualUpButtonBinding) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.view.View) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (com.prilaren.databinding.ItemNotePaywallInAppPurchaseSquareBinding) bindings[11]
        , (com.prilaren.databinding.ItemNotePaywallInAppPurchaseSquareBinding) bindings[12]
        );
    // Each include is registered as contained, so its rebind requests go through this binding.
    setContainedBinding(this.fifteenNotesBtn);
    setContainedBinding(this.mutualUpButton);
    setContainedBinding(this.sixtyNotesBtn);
    setContainedBinding(this.threeNotesBtn);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root is not a superclass field, so it is kept here from slot 0 and its tag is cleared.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the bit above the four field bits. It is assigned rather than OR-ed, which drops
      // any field bits; nothing is lost because executeBindings does not read them.
      mDirtyFlags = 0x10L;
    }
    // Each nested binding is then invalidated, so the full pass redraws the includes too.
    fifteenNotesBtn.invalidateAll();
    mutualUpButton.invalidateAll();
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
    // The checks stop at the first nested binding with pending work. For example, if only
    // threeNotesBtn is pending, the first three checks fail and the fourth returns true.
    if (fifteenNotesBtn.hasPendingBindings()) {
      return true;
    }
    if (mutualUpButton.hasPendingBindings()) {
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
    // Returns true for any variableId and stores nothing.
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The same owner goes to every nested binding, in the same order used elsewhere.
    fifteenNotesBtn.setLifecycleOwner(lifecycleOwner);
    mutualUpButton.setLifecycleOwner(lifecycleOwner);
    sixtyNotesBtn.setLifecycleOwner(lifecycleOwner);
    threeNotesBtn.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Case n marks bit 1 << n, so local field 2 sets 0x4. Only BR._all counts; any other field
        // id returns false and leaves the flags unchanged, and a local field outside 0 to 3 falls
        // through to false.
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
      case 3:
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x8L;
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
    // The flags are cleared but not used further; the pass runs each nested binding's pending
    // bindings.
    executeBindingsOn(fifteenNotesBtn);
    executeBindingsOn(mutualUpButton);
    executeBindingsOn(sixtyNotesBtn);
    executeBindingsOn(threeNotesBtn);
  }

  /**
   * Overwritten with 0x10 by the constructor's invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
