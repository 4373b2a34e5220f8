/*
 * Abstract binding for the send-note screen. It holds the layout's twelve views as final fields
 * plus one bindable PremiumBalanceModel, and supplies static factories that inflate or bind
 * R.layout.activity_send_note. The subclass passes each mapped view into the constructor,
 * implements setPremium and turns the premium value into text during binding. getPremium returns
 * whatever was last set, including null.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatEditText;

import com.prilaren.R;
import com.prilaren.models.PremiumBalanceModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivitySendNoteBinding extends ViewDataBinding {
  public final ImageView closeImgBtn;

  public final ImageView imgIcon;

  public final View lineSend;

  /**
   * This is the root of the layout, and the subclass passes slot 0 here.
   */
  public final RelativeLayout mainLytNotes;

  public final AppCompatTextView notation;

  public final EmojiAppCompatEditText noteEditxt;

  public final AppCompatTextView notesHeadingTxt;

  public final CircleImageView profileImage;

  /**
   * This is the one view with a bound expression, and the subclass writes the premium note balance
   * into it.
   */
  public final AppCompatTextView remainingNotesCountTxt;

  public final Button sendNoteBtn;

  public final AppCompatTextView textEnteredCount;

  public final RelativeLayout topTitleBar;

  @Bindable
  protected PremiumBalanceModel mPremium;

  /**
   * The views arrive in alphabetical parameter order, not layout order, and the subclass maps each
   * slot to the matching parameter.
   */
  protected ActivitySendNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImgBtn, ImageView imgIcon, View lineSend, RelativeLayout mainLytNotes,
      AppCompatTextView notation, EmojiAppCompatEditText noteEditxt,
      AppCompatTextView notesHeadingTxt, CircleImageView profileImage,
      AppCompatTextView remainingNotesCountTxt, Button sendNoteBtn,
      AppCompatTextView textEnteredCount, RelativeLayout topTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImgBtn = closeImgBtn;
    this.imgIcon = imgIcon;
    this.lineSend = lineSend;
    this.mainLytNotes = mainLytNotes;
    this.notation = notation;
    this.noteEditxt = noteEditxt;
    this.notesHeadingTxt = notesHeadingTxt;
    this.profileImage = profileImage;
    this.remainingNotesCountTxt = remainingNotesCountTxt;
    this.sendNoteBtn = sendNoteBtn;
    this.textEnteredCount = textEnteredCount;
    this.topTitleBar = topTitleBar;
  }

  /**
   * Null is accepted, and the subclass then shows a balance of 0.
   */
  public abstract void setPremium(@Nullable PremiumBalanceModel Premium);

  @Nullable
  public PremiumBalanceModel getPremium() {
    return mPremium;
  }

  /**
   * Uses the default component, and attachToRoot decides whether the new view is added to root.
   */
  public static ActivitySendNoteBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendNoteBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivitySendNoteBinding)ViewDataBinding.<ActivitySendNoteBinding>inflateInternal(inflater, R.layout.activity_send_note, root, attachToRoot, component);
  }

  public static ActivitySendNoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendNoteBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the resulting view is unattached.
    return (ActivitySendNoteBinding)ViewDataBinding.<ActivitySendNoteBinding>inflateInternal(inflater, R.layout.activity_send_note, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_send_note instead of inflating a new one.
   */
  public static ActivitySendNoteBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendNoteBinding bind(View view, Object component) {
    return (ActivitySendNoteBinding)bind(component, view, R.layout.activity_send_note);
  }
}
