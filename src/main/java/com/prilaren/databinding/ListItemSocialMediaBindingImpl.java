/*
 * Maps an inflated list_item_social_media tree into the holder. mapBindings fills a seven-slot
 * array, with the root at 0 and the six id'd image views at 1 to 6. The private constructor passes
 * them on in the superclass's parameter order. There are no variables or observed fields, so
 * rebinding only resets the dirty flags.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ListItemSocialMediaBindingImpl extends ListItemSocialMediaBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.facebook_button, 1);
    sViewsWithIds.put(R.id.instagram_button, 2);
    sViewsWithIds.put(R.id.reddit_button, 3);
    sViewsWithIds.put(R.id.blog_button, 4);
    sViewsWithIds.put(R.id.tik_tok_button, 5);
    sViewsWithIds.put(R.id.you_tube_button, 6);
  }

  public ListItemSocialMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ListItemSocialMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is the superclass's, not slot order: blogButton is the first argument but
    // comes from slot 4, and the root is the fifth argument, taken from slot 0.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        );
    this.root.setTag(null);
    setRootTag(root);
    // Runs last, so the dirty flag is set only after every view field is assigned and the root
    // carries this binding.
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
    // No observable fields are registered (a count of 0 is passed to the base), so no change
    // notification can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
