/*
 * Connects the delete-account layout to a DeleteAccountActivity, so that tapping any of the six
 * reason rows calls the activity's onClick with that row's REASON. The static table gives fourteen
 * view ids the numbers 1 to 14. The constructor has mapBindings fill a 15-slot array, with slot 0
 * for the root, and hands the slots to the superclass in its parameter order. setActivity and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, and reattaches the listeners if either bit was set.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;
import com.prilaren.BR;

public class ActivityDeleteAccountBindingImpl extends ActivityDeleteAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each number is the slot in the bindings array that mapBindings fills for that id, so the
    // count passed to mapBindings has to stay above the highest number here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBuggy, 1);
    sViewsWithIds.put(R.id.appBuggyImg, 2);
    sViewsWithIds.put(R.id.deteleteSubheadingLayout, 3);
    sViewsWithIds.put(R.id.freshStart, 4);
    sViewsWithIds.put(R.id.freshStartImg, 5);
    sViewsWithIds.put(R.id.metSomeone, 6);
    sViewsWithIds.put(R.id.metSomeoneImg, 7);
    sViewsWithIds.put(R.id.notFindingAnyone, 8);
    sViewsWithIds.put(R.id.notFindingAnyoneImg, 9);
    sViewsWithIds.put(R.id.other, 10);
    sViewsWithIds.put(R.id.otherImg, 11);
    sViewsWithIds.put(R.id.takingBreak, 12);
    sViewsWithIds.put(R.id.takingBreakImg, 13);
    sViewsWithIds.put(R.id.toolbar, 14);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityDeleteAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the array length: the root in slot 0 plus the fourteen numbered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityDeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observable local fields; with none to track, onFieldChange has nothing
    // to handle.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (androidx.appcompat.widget.Toolbar) bindings[14]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root is not in the id table, so it is reached as slot 0 and its tag is cleared here.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later bind on the same view can look it up.
    setRootTag(root);
    // Sets bit 0x2 so the first pass runs even before any activity is set; in that case all six
    // listeners are set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing loses nothing, because executeBindings treats bit 0x1 and bit
      // 0x2 the same way.
      mDirtyFlags = 0x2L;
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
    // Only the activity variable is accepted; any other id returns false and leaves the flags
    // alone. A non-null value of another type fails the cast with a ClassCastException.
    if (BR.activity == variableId) {
      setActivity((com.prilaren.deleteAccount.DeleteAccountActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable com.prilaren.deleteAccount.DeleteAccountActivity activity) {
    // The activity is stored before bit 0x1 is marked, so the rebind that follows sees it. Passing
    // null later removes all six listeners on the next pass.
    this.mActivity = activity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so no change is ever reported as handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and cleared in one locked step, so a setActivity that arrives while
    // listeners are being set marks its bit afresh and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The field is read once into a local, so all six lambdas call the same activity even if
    // mActivity changes later.
    com.prilaren.deleteAccount.DeleteAccountActivity activity = mActivity;
    // Mask 0x3 covers both bits. For example, after setActivity(a) the flags are 0x1, and 0x1 &
    // 0x3 = 0x1, so the listeners are rebuilt around a.
    if ((dirtyFlags & 0x3L) != 0) {
      // Each reason row hands its reason to the activity's onClick.
      appBuggy.setOnClickListener(activity == null ? null : v -> activity.onClick(com.prilaren.deleteAccount.DeleteAccountActivity.REASON.app_buggy));
      freshStart.setOnClickListener(activity == null ? null : v -> activity.onClick(com.prilaren.deleteAccount.DeleteAccountActivity.REASON.fresh_start));
      metSomeone.setOnClickListener(activity == null ? null : v -> activity.onClick(com.prilaren.deleteAccount.DeleteAccountActivity.REASON.met_someone));
      notFindingAnyone.setOnClickListener(activity == null ? null : v -> activity.onClick(com.prilaren.deleteAccount.DeleteAccountActivity.REASON.not_finding_anyone));
      other.setOnClickListener(activity == null ? null : v -> activity.onClick(com.prilaren.deleteAccount.DeleteAccountActivity.REASON.other));
      takingBreak.setOnClickListener(activity == null ? null : v -> activity.onClick(com.prilaren.deleteAccount.DeleteAccountActivity.REASON.taking_break));
    }
  }

  /**
   * Starts at all ones until the constructor's invalidateAll replaces it with 0x2; this
   * initializer runs right after the superclass constructor returns.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
