/*
 * Concrete binding for the unmatch/report screen. mapBindings fills 25 slots from the inflated
 * tree, and the constructor casts them into the superclass fields; slots 23 and 24 are the nav bar
 * and report-submitted includes. One String variable, title, is kept in mTitle and pushed to the
 * nav bar's setTitle during executeBindings. The dirty mask, guarded by synchronized(this), uses
 * 0x1 and 0x2 for the two local fields, 0x4 for title and 0x8 for a full invalidation.
 * Invalidation, pending checks, lifecycle owner and binding passes go to both includes.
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

public class ActivityUnMatchBindingImpl extends ActivityUnMatchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 25 slots: root at 0, id'd views at 1 to 22, and the two includes at 23 and 24, both direct
    // children of slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    sIncludes.setIncludes(0,
        new String[] {"item_new_edit_profile_nav_bar_app", "item_report_submitted"},
        new int[] {23, 24},
        new int[] {R.layout.item_new_edit_profile_nav_bar_app, R.layout.item_report_submitted});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.advertisement, 1);
    sViewsWithIds.put(R.id.badOfflineBehavior, 2);
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(R.id.fakeAccount, 4);
    sViewsWithIds.put(R.id.inappropriateBio, 5);
    sViewsWithIds.put(R.id.inappropriateInAppMessages, 6);
    sViewsWithIds.put(R.id.inappropriateOffAppMessages, 7);
    sViewsWithIds.put(R.id.inappropriatePhotos, 8);
    sViewsWithIds.put(R.id.inappropriateTags, 9);
    sViewsWithIds.put(R.id.mainPageGroup, 10);
    sViewsWithIds.put(R.id.no_reason, 11);
    sViewsWithIds.put(R.id.other, 12);
    sViewsWithIds.put(R.id.progressBar, 13);
    sViewsWithIds.put(R.id.radioGroup, 14);
    sViewsWithIds.put(R.id.reasonEditText, 15);
    sViewsWithIds.put(R.id.reasonEditTextLabel, 16);
    sViewsWithIds.put(R.id.reportPrivateLabel, 17);
    sViewsWithIds.put(R.id.reporting_text, 18);
    sViewsWithIds.put(R.id.requestingMoney, 19);
    sViewsWithIds.put(R.id.spam, 20);
    sViewsWithIds.put(R.id.submitButton, 21);
    sViewsWithIds.put(R.id.unresponsive, 22);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityUnMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length 25 must match the IncludedLayouts size and the highest slot index plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private ActivityUnMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. Slot 23 (header) comes
    // fifth, and slot 24 (reportSubmitted) sits between slots 17 and 18. Local field count 2
    // matches the two onFieldChange cases.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
        , (com.prilaren.databinding.ItemNewEditProfileNavBarAppBinding) bindings[23]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
        , (androidx.constraintlayout.widget.Group) bindings[10]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[13]
        , (android.widget.RadioGroup) bindings[14]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (com.prilaren.databinding.ItemReportSubmittedBinding) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[19]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[22]
        );
    // Both includes are linked before invalidateAll calls invalidateAll on each of them.
    setContainedBinding(this.header);
    setContainedBinding(this.reportSubmitted);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-invalidation bit and falls inside the 0xc mask in executeBindings. The
      // first pass therefore pushes mTitle even if setTitle was never called, and the header then
      // receives null.
      mDirtyFlags = 0x8L;
    }
    header.invalidateAll();
    reportSubmitted.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checks the includes in order and stops at the first one with pending work.
    if (header.hasPendingBindings()) {
      return true;
    }
    if (reportSubmitted.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.title is accepted, and a non-String value throws ClassCastException on the cast. Any
    // other id returns false, telling the caller this layout has no such variable.
    if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable java.lang.String title) {
    // mTitle is written first, then bit 0x4 is set. notifyPropertyChanged informs observers of
    // this binding, and requestRebind schedules the pass that applies the value.
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
    reportSubmitted.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case 0 sets 0x1 and case 1 sets 0x2, each only for BR._all. Neither bit is in the 0xc mask,
    // so these changes never re-push the title.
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
    // The title (report or unmatch reason) is the header's.
    if ((dirtyFlags & 0xcL) != 0) {
      this.header.setTitle(mTitle);
    }
    // Runs after setTitle, so the header applies the new title in this same pass. reportSubmitted
    // follows with its own pending work.
    executeBindingsOn(header);
    executeBindingsOn(reportSubmitted);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
