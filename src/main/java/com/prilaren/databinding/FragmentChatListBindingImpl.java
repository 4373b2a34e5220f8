/*
 * Connects the fragment_chat_list layout to its binding. A static table tells mapBindings which
 * slot of a 20-entry array each included layout and each id'd view lands in, and the private
 * constructor passes those slots to the abstract parent. The four includes are registered as child
 * bindings and observed as local fields 0 to 3, and a change in one sets its bit in mDirtyFlags.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to all
 * four children, since nothing is computed locally.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.prilaren.R;

public class FragmentChatListBindingImpl extends FragmentChatListBinding {

  /**
   * For each layout slot, this lists the included layouts it contains: their names, the array
   * slots their bindings go to, and their layout ids.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root ConstraintLayout, slot 1 the AppBarLayout and slot 2 the LinearLayout.
    // The root holds the header and new-dot includes in slots 4 and 5, slot 2 holds the new-match
    // list in slot 6, and slot 1 holds the no-conversations view in slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(0, new String[]{"item_tab_bar_header", "item_new_dot"},
        new int[]{4, 5},
        new int[]{R.layout.item_tab_bar_header, R.layout.item_new_dot});
    sIncludes.setIncludes(2, new String[]{"item_new_match_list"},
        new int[]{6}, new int[]{R.layout.item_new_match_list});
    sIncludes.setIncludes(1, new String[]{"item_no_conversations"},
        new int[]{7}, new int[]{R.layout.item_no_conversations});
    // Views found by id fill slot 3 and slots 8 to 19, so together with slots 0 to 7 every one of
    // the 20 entries has an owner.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list_loader, 3);
    sViewsWithIds.put(R.id.archive_btn, 8);
    sViewsWithIds.put(R.id.archive_icon, 9);
    sViewsWithIds.put(R.id.coordinator_layout, 10);
    sViewsWithIds.put(R.id.new_matches_label, 11);
    sViewsWithIds.put(R.id.divider, 12);
    sViewsWithIds.put(R.id.conversations_header, 13);
    sViewsWithIds.put(R.id.no_messages_white_margin, 14);
    sViewsWithIds.put(R.id.conversationList, 15);
    sViewsWithIds.put(R.id.loadingSpinnerLayout, 16);
    sViewsWithIds.put(R.id.progress_bar, 17);
    sViewsWithIds.put(R.id.spinner_txt, 18);
    sViewsWithIds.put(R.id.black_background_for_suspensions, 19);
  }

  // views
  @NonNull
  private final AppBarLayout mboundView1;
  @NonNull
  private final LinearLayout mboundView2;
  /**
   * Bits 0x1, 0x2, 0x4 and 0x8 mark a change in the new-match, no-conversations, new-dot and
   * header includes, and 0x10 marks a full invalidate. Starting at -1 sets every bit, so bindings
   * count as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FragmentChatListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private FragmentChatListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 is the local field count, one per include. The slot numbers in these casts must match
    // the tables above, or a cast fails or a field points at the wrong view.
    super(bindingComponent, root, 4, (LinearLayout) bindings[8],
        (ItemNewDotBinding) bindings[5], (AppCompatImageView) bindings[9],
        (AppCompatImageView) bindings[19], (ConstraintLayout) bindings[0],
        (RecyclerView) bindings[15], (AppCompatTextView) bindings[13],
        (CoordinatorLayout) bindings[10], (View) bindings[12], (ItemTabBarHeaderBinding) bindings[4],
        (View) bindings[3], (LinearLayout) bindings[16], (ItemNewMatchListBinding) bindings[6],
        (AppCompatTextView) bindings[11], (ItemNoConversationsBinding) bindings[7],
        (View) bindings[14], (ProgressBar) bindings[17], (AppCompatTextView) bindings[18]);
    setContainedBinding(this.archiveButtonNewIndicator);
    // Removes the layout tags that mapBindings used to locate these views.
    this.chatListRoot.setTag(null);
    setContainedBinding(this.header2);
    this.mboundView1 = (AppBarLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    setContainedBinding(this.newMatchListInclude);
    setContainedBinding(this.noMessages);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 16 is 0x10, the bit just above the four include bits. Plain assignment drops any pending
      // include bits, since every include is invalidated right below.
      mDirtyFlags = 16;
    }
    header2.invalidateAll();
    archiveButtonNewIndicator.invalidateAll();
    newMatchListInclude.invalidateAll();
    noMessages.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own flags are checked under the lock first, then each include is asked in turn, and the
      // first true ends the search.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (header2.hasPendingBindings()) {
      return true;
    }
    if (archiveButtonNewIndicator.hasPendingBindings()) {
      return true;
    }
    if (newMatchListInclude.hasPendingBindings()) {
      return true;
    }
    if (noMessages.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    header2.setLifecycleOwner(lifecycleOwner);
    archiveButtonNewIndicator.setLifecycleOwner(lifecycleOwner);
    newMatchListInclude.setLifecycleOwner(lifecycleOwner);
    noMessages.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables here: both arguments are ignored and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids follow the order in which the includes are observed: 0 is the new-match
    // list, 1 no-conversations, 2 new-dot and 3 the header. Any other id returns false, so no
    // rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeNewMatchListInclude((ItemNewMatchListBinding) object, fieldId);
      case 1 :
        return onChangeNoMessages((ItemNoConversationsBinding) object, fieldId);
      case 2 :
        return onChangeArchiveButtonNewIndicator((ItemNewDotBinding) object, fieldId);
      case 3 :
        return onChangeHeader2((ItemTabBarHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNewMatchListInclude(ItemNewMatchListBinding NewMatchListInclude, int fieldId) {
    // Only field id 0 counts as a change. For example, field id 0 from noMessages ORs 0x2 into the
    // flags and returns true, while any other field id leaves the flags untouched.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNoMessages(ItemNoConversationsBinding NoMessages, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeArchiveButtonNewIndicator(ItemNewDotBinding ArchiveButtonNewIndicator, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeader2(ItemTabBarHeaderBinding Header2, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children run, so a change reported during their run sets a
      // bit again and is not lost. The bits are never read, because there are no local
      // expressions.
      mDirtyFlags = 0;
    }
    executeBindingsOn(header2);
    executeBindingsOn(archiveButtonNewIndicator);
    executeBindingsOn(newMatchListInclude);
    executeBindingsOn(noMessages);
  }
  }
