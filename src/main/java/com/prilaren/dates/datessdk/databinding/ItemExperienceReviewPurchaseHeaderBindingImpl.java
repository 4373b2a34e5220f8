/*
 * Concrete binding whose abstract parent takes three id-bearing views, an included nav-bar binding
 * and the root ConstraintLayout. mapBindings fills five slots: slot 0 is the root, slots 1 to 3
 * are the ids in sViewsWithIds and slot 4 is the included item_new_edit_profile_nav_bar binding.
 * Invalidation, pending checks, the lifecycle owner and binding execution are all forwarded to
 * that included header. The dirty word uses 0x2 for a full refresh and 0x1 for a change reported
 * on local field 0.
 */
package com.prilaren.dates.datessdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilaren.dates.datessdk.R;
import com.prilaren.dates.datessdk.BR;

public class ItemExperienceReviewPurchaseHeaderBindingImpl extends ItemExperienceReviewPurchaseHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The table has five slots; the include sits inside the view at slot 0 and its binding goes to
    // slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"item_new_edit_profile_nav_bar"},
        new int[] {4},
        new int[] {R.layout.item_new_edit_profile_nav_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.experience_desc, 1);
    sViewsWithIds.put(R.id.experience_preview, 2);
    sViewsWithIds.put(R.id.experience_title, 3);
  }

  public ItemExperienceReviewPurchaseHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemExperienceReviewPurchaseHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 1; slot 0, the root ConstraintLayout, is passed last and becomes the root
    // field, which is distinct from the root constructor argument.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (com.prilaren.databinding.ItemNewEditProfileNavBarBinding) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Registers the nested binding so that this binding drives its invalidation and execution.
    setContainedBinding(this.header);
    // this.root is the mapped ConstraintLayout; the bare root on the next line is the View passed
    // in, which setRootTag tags with this binding.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // A full invalidation also resets the included binding, so both rebind in the same pass.
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested binding counts as pending here even when this binding's flags are
    // 0.
    if (header.hasPendingBindings()) {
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
    // Passes the same owner down so the nested layout follows this binding's lifecycle.
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Example: flags of 0x2 after invalidateAll become 0x3 on a BR._all change here; other
        // field ids return false and leave the flags alone.
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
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
    // Flags are cleared first, then the nested binding runs its own pending work.
    executeBindingsOn(header);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
