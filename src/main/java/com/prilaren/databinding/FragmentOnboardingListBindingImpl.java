/*
 * Concrete binding for the onboarding list layout, with no includes and no observed fields. Five
 * view IDs map to slots 1–5, and `mapBindings` fills a 6-slot array with the root in slot 0. The
 * constructor forwards the cast slots to the superclass. `mDirtyFlags` is 1 after `invalidateAll`
 * and 0 after `executeBindings`, and it is only touched inside `synchronized(this)`.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;
import com.prilaren.util.TouchEventInterceptorConstraintLayout;

public class FragmentOnboardingListBindingImpl
  extends FragmentOnboardingListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * -1 keeps the binding pending until the constructor calls `invalidateAll`.
   */
  private long mDirtyFlags = -1l;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the constructor's casts. For example, `R.id.lottie_loader` goes to
    // slot 5, cast to `LottieAnimationView`.
    sViewsWithIds.put(R.id.main_list, 1);
    sViewsWithIds.put(R.id.continue_button, 2);
    sViewsWithIds.put(R.id.skip_button, 3);
    sViewsWithIds.put(R.id.loader, 4);
    sViewsWithIds.put(R.id.lottie_loader, 5);
  }

  public FragmentOnboardingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots hold the root plus five mapped IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentOnboardingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent,
                root,
                0,
                (AppCompatTextView) bindings[2],
                (FrameLayout) bindings[4],
                (LottieAnimationView) bindings[5],
                (RecyclerView) bindings[1],
                (TouchEventInterceptorConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[3]
        );
    // Clears the root tag once `mapBindings` no longer needs it.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // Schedules `executeBindings`, whose only work is resetting the flag.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
