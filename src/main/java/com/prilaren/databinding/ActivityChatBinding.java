/*
 * Holds typed references to the views of the activity_chat layout and offers static factories that
 * either inflate that layout or wrap a view tree already inflated from it. Each factory returns an
 * instance of this abstract type. Every factory ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.activity_chat, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor stores views a concrete
 * subclass has already located, so every field is final and set exactly once. One field,
 * chatOptionsDropDown, is a binding for an included layout rather than a view.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatEditText;

import com.prilaren.R;
import com.prilaren.chat.views.TimerCircle;
import com.stfalcon.chatkit.messages.MessagesList;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so that a concrete subclass finds the views and hands them to the constructor; callers
 * only read the public fields.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnSend;

    /**
     * A nested binding object for the included options drop-down layout, not a view; its own views
     * are reached through its own fields.
     */
    @NonNull
    public final ItemChatOptionsDropDownBinding chatOptionsDropDown;

    @NonNull
    public final RelativeLayout chatOptionsDropDownContainer;

    @NonNull
    public final ConstraintLayout chatRoot;

    @NonNull
    public final ImageView closeOpenChatOptions;

    @NonNull
    public final AppCompatTextView conversationName;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView gifIcon;

    @NonNull
    public final EmojiAppCompatEditText input;

    @NonNull
    public final ConstraintLayout inputBar;

    @NonNull
    public final View inputDivider;

    @NonNull
    public final ConstraintLayout match;

    @NonNull
    public final MessagesList messagesList;

    /**
     * A ConstraintLayout Group, so setting its visibility shows or hides every view it references
     * together, not a single view.
     */
    @NonNull
    public final Group noMessagesLayout;

    @NonNull
    public final CircleImageView profileImage;

    @NonNull
    public final CircleImageView profileImageMain;

    @NonNull
    public final ConstraintLayout smallProfileImageContainer;

    @NonNull
    public final TimerCircle timerImg;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvMatchedDate;

    @NonNull
    public final AppCompatTextView tvYouMatchedWith;

    /**
     * _localFieldCount is the number of observable slots the base class tracks for this binding.
     * The remaining arguments are stored by position with no checks, so a subclass must pass the
     * views in exactly this parameter order.
     */
    protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView btnSend, ItemChatOptionsDropDownBinding chatOptionsDropDown,
        RelativeLayout chatOptionsDropDownContainer, ConstraintLayout chatRoot,
        ImageView closeOpenChatOptions, AppCompatTextView conversationName, View divider,
        AppCompatTextView gifIcon, EmojiAppCompatEditText input, ConstraintLayout inputBar,
        View inputDivider, ConstraintLayout match, MessagesList messagesList, Group noMessagesLayout,
        CircleImageView profileImage, CircleImageView profileImageMain,
        ConstraintLayout smallProfileImageContainer, TimerCircle timerImg, Toolbar toolbar,
        AppCompatTextView tvMatchedDate, AppCompatTextView tvYouMatchedWith) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.chatOptionsDropDown = chatOptionsDropDown;
        this.chatOptionsDropDownContainer = chatOptionsDropDownContainer;
        this.chatRoot = chatRoot;
        this.closeOpenChatOptions = closeOpenChatOptions;
        this.conversationName = conversationName;
        this.divider = divider;
        this.gifIcon = gifIcon;
        this.input = input;
        this.inputBar = inputBar;
        this.inputDivider = inputDivider;
        this.match = match;
        this.messagesList = messagesList;
        this.noMessagesLayout = noMessagesLayout;
        this.profileImage = profileImage;
        this.profileImageMain = profileImageMain;
        this.smallProfileImageContainer = smallProfileImageContainer;
        this.timerImg = timerImg;
        this.toolbar = toolbar;
        this.tvMatchedDate = tvMatchedDate;
        this.tvYouMatchedWith = tvYouMatchedWith;
    }

    /**
     * Inflates a fresh activity_chat tree with the default component. When attachToRoot is true
     * the new views are added to root; when it is false, root only supplies layout parameters.
     */
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller choose the binding component, which may be null; it is passed straight
     * through to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent: root is null and attachToRoot is false, so the tree comes back
     * detached and without parent layout parameters.
     */
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from activity_chat instead of inflating a new one; view
     * must be that layout's root.
     */
    public static ActivityChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding for the layout id, so the cast narrows
        // it to this type.
        return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
    }
}
