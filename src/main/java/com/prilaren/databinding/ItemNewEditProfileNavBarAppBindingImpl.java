/*
 * Implements the nav-bar holder. It maps the inflated views into slots 0 to 4, keeps the
 * ConstraintLayout root in slot 0, and pushes the title string into the title text view. setTitle
 * sets bit 0x1 and invalidateAll sets bit 0x2 in mDirtyFlags, and each then calls requestRebind.
 * The later executeBindings pass takes the flags under the lock and writes the text only when
 * those bits call for it.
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

public class ItemNewEditProfileNavBarAppBindingImpl extends ItemNewEditProfileNavBarAppBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 follow the order in which the parent constructor takes its views; with slot 0
    // as the root, mapBindings needs an array of size 5.
    sViewsWithIds.put(R.id.backnav, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.untintedIcon, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemNewEditProfileNavBarAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemNewEditProfileNavBarAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only BR.title is accepted; any other id returns false and changes nothing, and a non-String
    // value for title fails the cast.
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
    this.mTitle = title;
    synchronized(this) {
      // ORed in, so a full-refresh bit 0x2 that is still pending stays set next to this one.
      mDirtyFlags |= 0x1L;
    }
    // Tells the property-change listeners registered on this binding that title changed, before
    // the rebind is scheduled.
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing in one locked step means a setTitle that arrives during this pass sets a
    // fresh bit and gets its own later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A title set to null clears the text; a title never set leaves the text that the screen
    // put on the view itself.
    if ((dirtyFlags & 0x1L) != 0 || ((dirtyFlags & 0x2L) != 0 && mTitle != null)) {
      // Example: after construction the flags are 0x2, and with mTitle still null nothing is
      // written; setTitle("Edit") then gives 0x1, and the text becomes Edit even if it held
      // something else.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, mTitle);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
