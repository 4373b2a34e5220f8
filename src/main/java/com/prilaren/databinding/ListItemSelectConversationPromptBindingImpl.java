/*
 * Binds the list_item_select_conversation_prompt layout, whose root ConstraintLayout holds two
 * padding views and an included container layout with its own binding. Invalidation, the
 * pending-binding check, the lifecycle owner and rebinding all pass from this binding into
 * containerInclude, so parent and child are refreshed together. Dirty bit 0x2 marks a full
 * invalidation, and bit 0x1 records a change reported for local field 0.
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

public class ListItemSelectConversationPromptBindingImpl extends ListItemSelectConversationPromptBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include sits inside view index 0 (the root), and its root view lands in bindings slot 3,
    // after the two id'd padding views at slots 1 and 2.
    sIncludes.setIncludes(0,
        new String[] {"item_select_conversation_prompt_container"},
        new int[] {3},
        new int[] {R.layout.item_select_conversation_prompt_container});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.end_padding, 1);
    sViewsWithIds.put(R.id.start_padding, 2);
  }

  public ListItemSelectConversationPromptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListItemSelectConversationPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.prilaren.databinding.ItemSelectConversationPromptContainerBinding) bindings[3]
        , (android.view.View) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[2]
        );
    // Links the included binding to this one, so the child's rebind requests go through this
    // parent.
    setContainedBinding(this.containerInclude);
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // Makes the child fully dirty as well; hasPendingBindings below checks the child for the same
    // reason.
    containerInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (containerInclude.hasPendingBindings()) {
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
    containerInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Only a whole-object change (BR._all) on local field 0 sets bit 0x1; a specific property
        // id, or any other local field, returns false and schedules nothing.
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
    // The child's bindings run as part of this binding's pass rather than on their own.
    executeBindingsOn(containerInclude);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
