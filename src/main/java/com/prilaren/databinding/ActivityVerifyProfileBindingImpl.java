/*
 * Concrete binding for the verify-profile screen, with two alternative nav bar includes,
 * headerFlowA and headerFlowB, in slots 9 and 10 of an 11-slot array filled by mapBindings. The
 * private constructor casts every slot into the superclass fields and links both includes to this
 * binding. Dirty state is a bit mask guarded by synchronized(this). Each invalidation, pending
 * check, lifecycle owner change and binding pass is passed to both includes. No expressions are
 * bound here, so a pass only runs the two includes' bindings.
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

public class ActivityVerifyProfileBindingImpl extends ActivityVerifyProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 11 slots: root at 0, id'd views at 1 to 8, and the two nav bar includes at 9 and 10 inside
    // slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0,
        new String[] {"item_new_edit_profile_nav_bar", "item_new_onboarding_v2_nav_bar"},
        new int[] {9, 10},
        new int[] {R.layout.item_new_edit_profile_nav_bar, R.layout.item_new_onboarding_v2_nav_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.headerFlowAContainer, 2);
    sViewsWithIds.put(R.id.headerFlowBContainer, 3);
    sViewsWithIds.put(R.id.loader, 4);
    sViewsWithIds.put(R.id.loader_animation, 5);
    sViewsWithIds.put(R.id.lottie_loader, 6);
    sViewsWithIds.put(R.id.pageIndicator, 7);
    sViewsWithIds.put(R.id.viewPager, 8);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityVerifyProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count 11 must equal the IncludedLayouts size so slots 9 and 10 exist.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityVerifyProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 (R.id.header) is cast to a ConstraintLayout. The include slots 9 and 10 are
    // interleaved with slots 2 and 3 because of the superclass parameter order. Local field count
    // 2 matches the two onFieldChange cases.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.prilaren.databinding.ItemNewEditProfileNavBarBinding) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (com.prilaren.databinding.ItemNewOnboardingV2NavBarBinding) bindings[10]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (com.airbnb.lottie.LottieAnimationView) bindings[5]
        , (com.airbnb.lottie.LottieAnimationView) bindings[6]
        , (com.prilaren.helper.carousel.CirclePageIndicator) bindings[7]
        , (com.prilaren.editVersion3.verifyIdentity.ui.ViewPagerScrollDisableable) bindings[8]
        );
    // Links both includes before invalidateAll reaches them, so their rebind requests go through
    // this parent.
    setContainedBinding(this.headerFlowA);
    setContainedBinding(this.headerFlowB);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the bit above the two field bits 0x1 and 0x2. Assigning it replaces the all-ones
      // start value.
      mDirtyFlags = 0x4L;
    }
    headerFlowA.invalidateAll();
    headerFlowB.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Stops at the first include with pending work. Both are checked only when this binding's own
    // mask is zero.
    if (headerFlowA.hasPendingBindings()) {
      return true;
    }
    if (headerFlowB.hasPendingBindings()) {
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
    // Both headers get the same owner, even though a screen may show only one of them.
    headerFlowA.setLifecycleOwner(lifecycleOwner);
    headerFlowB.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 sets 0x1 and field 1 sets 0x2, each only for BR._all. Other ids return false.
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
      // Copy-and-clear under the lock. The copied flags are not read further because nothing here
      // depends on them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Flow A's pass runs before flow B's. Both run on every pass of this binding.
    executeBindingsOn(headerFlowA);
    executeBindingsOn(headerFlowB);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
