/*
 * Binds a PotentialMatch to the received-note layout: the match's note goes into receivedNoteTxt
 * and its first name into receiverNameTxt. setMatch and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits, reads
 * both strings from the current match once, and writes them to the two text views. All other views
 * are only located and passed to the base class.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;
import com.prilaren.dataobjects.PotentialMatch;

public class ItemReceiveNoteBindingImpl extends ItemReceiveNoteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 and 2 are missing here because the name and note views carry binding expressions and
   * are found by their tags, not their ids. The 17 passed to mapBindings covers slots 0 to 16.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.note_transparent_space, 3);
    sViewsWithIds.put(R.id.this_is_a_place_holder_so_when_we_animate_it_looks_right, 4);
    sViewsWithIds.put(R.id.rl_note, 5);
    sViewsWithIds.put(R.id.title_lyt, 6);
    sViewsWithIds.put(R.id.img_close, 7);
    sViewsWithIds.put(R.id.text_lyt, 8);
    sViewsWithIds.put(R.id.note_label_txt, 9);
    sViewsWithIds.put(R.id.received_note_txt_container, 10);
    sViewsWithIds.put(R.id.reply_input_divider, 11);
    sViewsWithIds.put(R.id.reply_note_input_container, 12);
    sViewsWithIds.put(R.id.reply, 13);
    sViewsWithIds.put(R.id.reply_send, 14);
    sViewsWithIds.put(R.id.reply_sent, 15);
    sViewsWithIds.put(R.id.note_image, 16);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ItemReceiveNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ItemReceiveNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[2]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.emoji.widget.EmojiAppCompatEditText) bindings[13]
        , (android.view.View) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[6]
        );
    // The root RelativeLayout is kept only so its mapping tag can be cleared; the base class does
    // not expose it.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags that let mapBindings find the two expression-bound text views.
    this.receivedNoteTxt.setTag(null);
    this.receiverNameTxt.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means rebind everything, and bit 0x1 is set by setMatch. Either bit makes
        // executeBindings refresh both text views.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Lets code that only knows the variable id set the match. Any other id leaves the binding
   * untouched and returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 is the binding id of the "match" variable
    if (7 == variableId) {
      // A value that is not a PotentialMatch fails this cast with a ClassCastException.
      setMatch((PotentialMatch) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setMatch(@Nullable PotentialMatch Match) {
    this.mMatch = Match;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged tells property-change callbacks registered on this binding that match
    // changed. requestRebind schedules executeBindings instead of binding immediately.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the count passed to super is 0). Changes made inside an
    // existing PotentialMatch are therefore not seen; only a new setMatch call refreshes the
    // views.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a setMatch that arrives while the views
    // are being written sets a fresh bit and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String matchNote = null;
    java.lang.String matchFirstName = null;
    com.prilaren.dataobjects.PotentialMatch match = mMatch;

    // Example: after setMatch(m) the snapshot is 0x1, and 0x1 & 0x3 is nonzero, so m.getNote() and
    // m.getFirstName() are read. After setMatch(null) both strings stay null, and the views are
    // given null text.
    if ((dirtyFlags & 0x3L) != 0) {



            if (match != null) {
              // read match.note
              matchNote = match.getNote();
              // read match.firstName
              matchFirstName = match.getFirstName();
            }
      }
    if ((dirtyFlags & 0x3L) != 0) {

      // TextViewBindingAdapter.setText skips the write when the new text matches what the view
      // already shows.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receivedNoteTxt, matchNote);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiverNameTxt, matchFirstName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
