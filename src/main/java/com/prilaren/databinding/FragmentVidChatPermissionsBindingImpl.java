/*
 * Builds the video-chat permissions binding. A static table assigns fourteen view ids to slots 1
 * to 14, and mapBindings fills a fifteen-slot array with the root at slot 0. The private
 * constructor casts each slot to its superclass field type, keeps the root ConstraintLayout, tags
 * the root with this binding and requests a first rebind. No variables are bound, so mDirtyFlags
 * only tracks whether executeBindings still has to run.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class FragmentVidChatPermissionsBindingImpl extends FragmentVidChatPermissionsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the superclass parameter order: 1-3 camera, 4-5 chatInfo, 6-8
    // manage-and-make-calls, 9-11 microphone, and 12-14 update-app-settings views. For example,
    // microphoneCheckBox is slot 10 and is cast to SwitchCompat below.
    sViewsWithIds.put(R.id.cameraButton, 1);
    sViewsWithIds.put(R.id.cameraCheckBox, 2);
    sViewsWithIds.put(R.id.cameraDeniedGroup, 3);
    sViewsWithIds.put(R.id.chatInfoCancelImageButton, 4);
    sViewsWithIds.put(R.id.chatInfoStartCallButton, 5);
    sViewsWithIds.put(R.id.manageAndMakeCallsButton, 6);
    sViewsWithIds.put(R.id.manageAndMakeCallsCheckBox, 7);
    sViewsWithIds.put(R.id.manageAndMakeCallsDeniedGroup, 8);
    sViewsWithIds.put(R.id.microphoneButton, 9);
    sViewsWithIds.put(R.id.microphoneCheckBox, 10);
    sViewsWithIds.put(R.id.microphoneDeniedGroup, 11);
    sViewsWithIds.put(R.id.updateAppSettingsCamera, 12);
    sViewsWithIds.put(R.id.updateAppSettingsManageAndMakeCalls, 13);
    sViewsWithIds.put(R.id.updateAppSettingsMicrophone, 14);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentVidChatPermissionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is root slot 0 plus fourteen id entries, so indices run from 0 to 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentVidChatPermissionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2, 7 and 10 are cast to SwitchCompat and slot 5 to AppCompatTextView. The views at
    // those ids must have those types, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (androidx.appcompat.widget.SwitchCompat) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.view.View) bindings[6]
        , (androidx.appcompat.widget.SwitchCompat) bindings[7]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        , (androidx.appcompat.widget.SwitchCompat) bindings[10]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[14]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock makes hasPendingBindings return false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
