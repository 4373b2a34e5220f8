/*
 * Exposes the sixteen views of the item_receive_note layout, one bindable PotentialMatch, and the
 * static factories that create the binding. setMatch is abstract; the subclass stores the match,
 * marks it dirty and schedules a rebind. getMatch returns whatever was last stored in mMatch,
 * which is null until a match is set. The inflate overloads pass R.layout.item_receive_note to
 * ViewDataBinding.inflateInternal, and the bind overloads look up an existing view by the same
 * layout id. Variants without a component use DataBindingUtil.getDefaultComponent().
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.prilaren.R;
import com.prilaren.dataobjects.PotentialMatch;

public abstract class ItemReceiveNoteBinding extends ViewDataBinding {
  @Bindable
  protected PotentialMatch mMatch;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView noteImage;

  @NonNull
  public final AppCompatTextView noteLabelTxt;

  @NonNull
  public final LinearLayout noteTransparentSpace;

  @NonNull
  public final EmojiAppCompatTextView receivedNoteTxt;

  @NonNull
  public final LinearLayout receivedNoteTxtContainer;

  @NonNull
  public final AppCompatTextView receiverNameTxt;

  @NonNull
  public final EmojiAppCompatEditText reply;

  @NonNull
  public final View replyInputDivider;

  @NonNull
  public final ConstraintLayout replyNoteInputContainer;

  @NonNull
  public final AppCompatTextView replySend;

  @NonNull
  public final LinearLayout replySent;

  @NonNull
  public final ConstraintLayout rlNote;

  @NonNull
  public final RelativeLayout textLyt;

  @NonNull
  public final LinearLayout thisIsAPlaceHolderSoWhenWeAnimateItLooksRight;

  @NonNull
  public final RelativeLayout titleLyt;

  /**
   * Stores the views the subclass located, in the parameter order the subclass passes them. A
   * mismatch there would put a view in the wrong field or fail its cast.
   */
  protected ItemReceiveNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, ImageView noteImage, AppCompatTextView noteLabelTxt,
      LinearLayout noteTransparentSpace, EmojiAppCompatTextView receivedNoteTxt,
      LinearLayout receivedNoteTxtContainer, AppCompatTextView receiverNameTxt,
      EmojiAppCompatEditText reply, View replyInputDivider,
      ConstraintLayout replyNoteInputContainer, AppCompatTextView replySend,
      LinearLayout replySent, ConstraintLayout rlNote, RelativeLayout textLyt,
      LinearLayout thisIsAPlaceHolderSoWhenWeAnimateItLooksRight, RelativeLayout titleLyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.noteImage = noteImage;
    this.noteLabelTxt = noteLabelTxt;
    this.noteTransparentSpace = noteTransparentSpace;
    this.receivedNoteTxt = receivedNoteTxt;
    this.receivedNoteTxtContainer = receivedNoteTxtContainer;
    this.receiverNameTxt = receiverNameTxt;
    this.reply = reply;
    this.replyInputDivider = replyInputDivider;
    this.replyNoteInputContainer = replyNoteInputContainer;
    this.replySend = replySend;
    this.replySent = replySent;
    this.rlNote = rlNote;
    this.textLyt = textLyt;
    this.thisIsAPlaceHolderSoWhenWeAnimateItLooksRight = thisIsAPlaceHolderSoWhenWeAnimateItLooksRight;
    this.titleLyt = titleLyt;
  }

  /**
   * In the concrete binding this sets a dirty bit and requests a rebind. The note and first-name
   * texts refresh at the next binding pass, not during this call. A null match leaves both texts
   * empty.
   */
  public abstract void setMatch(@Nullable PotentialMatch match);

  @Nullable
  public PotentialMatch getMatch() {
    return mMatch;
  }

  /**
   * attachToParent decides whether the new root is added to root or root only lends layout
   * parameters. A null root means neither.
   */
  @NonNull
  public static ItemReceiveNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemReceiveNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemReceiveNoteBinding>inflateInternal(inflater, R.layout.item_receive_note, root, attachToParent, component);
  }

  /**
   * Inflates with no parent, so no layout parameters are applied until the view is added to a
   * container.
   */
  @NonNull
  public static ItemReceiveNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemReceiveNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReceiveNoteBinding>inflateInternal(inflater, R.layout.item_receive_note, null, false, component);
  }

  /**
   * Only works on a view that came from item_receive_note, because the lookup is keyed on that
   * layout id.
   */
  @NonNull
  public static ItemReceiveNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemReceiveNoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReceiveNoteBinding)bind(component, view, R.layout.item_receive_note);
  }
}
