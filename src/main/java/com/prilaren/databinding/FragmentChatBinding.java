/*
 * Typed view holder for the chat layout. Nineteen members of R.layout.fragment_chat are public
 * final fields, set once by the protected constructor. Eighteen of them are views. inputBarInclude
 * is the binding of an included layout, and the input bar's own views are reached through it. An
 * inflate overload builds the view tree, and bind wraps a tree that already exists. All of them
 * end in ViewDataBinding, and the shorter forms pass DataBindingUtil's default component.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.prilaren.R;
import com.prilaren.ui.TopCropCircularImageView;
import com.stfalcon.chatkit.messages.MessagesList;

public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ConstraintLayout chatRoot;

  @NonNull
  public final AppCompatTextView conversationName;

  /**
   * This field holds a binding, not a view. Its type is the class generated for the included
   * layout, so its own views and rebinds belong to that object.
   */
  @NonNull
  public final ItemInputBarBinding inputBarInclude;

  /**
   * In the concrete binding this card is the view that hosts the included input bar.
   */
  @NonNull
  public final OptRoundCardView inputCard;

  @NonNull
  public final ConstraintLayout match;

  @NonNull
  public final MessagesList messagesList;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references and holds no
   * children of its own.
   */
  @NonNull
  public final Group noMessagesLayout;

  @NonNull
  public final LinearLayout openChatOptions;

  @NonNull
  public final LinearLayout openVideoChatModal;

  @NonNull
  public final TopCropCircularImageView profileImage;

  @NonNull
  public final ConstraintLayout smallProfileImageContainer;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvMatchedDate;

  @NonNull
  public final AppCompatTextView tvYouMatchedWith;

  @NonNull
  public final CoordinatorLayout vidChatInfoContainer;

  @NonNull
  public final NestedScrollView vidChatInfoScroll;

  @NonNull
  public final CoordinatorLayout vidChatRateCallContainer;

  @NonNull
  public final NestedScrollView vidChatRateCallScroll;

  /**
   * The parameter order must match the subclass constructor, which passes mapped array entries by
   * position. Reordering would put views in the wrong fields or fail a cast. _localFieldCount sets
   * how many observable slots the base class reserves.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout back, ConstraintLayout chatRoot, AppCompatTextView conversationName,
      ItemInputBarBinding inputBarInclude, OptRoundCardView inputCard, ConstraintLayout match,
      MessagesList messagesList, Group noMessagesLayout, LinearLayout openChatOptions,
      LinearLayout openVideoChatModal, TopCropCircularImageView profileImage,
      ConstraintLayout smallProfileImageContainer, ConstraintLayout toolbar,
      AppCompatTextView tvMatchedDate, AppCompatTextView tvYouMatchedWith,
      CoordinatorLayout vidChatInfoContainer, NestedScrollView vidChatInfoScroll,
      CoordinatorLayout vidChatRateCallContainer, NestedScrollView vidChatRateCallScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.chatRoot = chatRoot;
    this.conversationName = conversationName;
    this.inputBarInclude = inputBarInclude;
    this.inputCard = inputCard;
    this.match = match;
    this.messagesList = messagesList;
    this.noMessagesLayout = noMessagesLayout;
    this.openChatOptions = openChatOptions;
    this.openVideoChatModal = openVideoChatModal;
    this.profileImage = profileImage;
    this.smallProfileImageContainer = smallProfileImageContainer;
    this.toolbar = toolbar;
    this.tvMatchedDate = tvMatchedDate;
    this.tvYouMatchedWith = tvYouMatchedWith;
    this.vidChatInfoContainer = vidChatInfoContainer;
    this.vidChatInfoScroll = vidChatInfoScroll;
    this.vidChatRateCallContainer = vidChatRateCallContainer;
    this.vidChatRateCallScroll = vidChatRateCallScroll;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root only supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding, typed by the generic
    // argument.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached tree, so the caller has to attach getRoot()
    // itself.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  public static FragmentChatBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the base bind returns.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
