/*
 * Holds direct references to the views of the fragment_chat_list layout and offers static
 * factories that either inflate that layout or bind a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * hand the work to ViewDataBinding. The concrete subclass finds each view and passes it to the
 * protected constructor, which stores it in a final field. Four of these fields hold the bindings
 * of included sub-layouts rather than plain views.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaren.R;

public abstract class FragmentChatListBinding extends ViewDataBinding {

    // Archive button
    @NonNull
    public final LinearLayout archiveBtn;

    // Archive button new indicator
    @NonNull
    public final ItemNewDotBinding archiveButtonNewIndicator;

    // Archive icon
    @NonNull
    public final AppCompatImageView archiveIcon;
    @NonNull
    public final AppCompatImageView blackBackgroundForSuspensions;
    @NonNull
    public final ConstraintLayout chatListRoot;
    @NonNull
    public final RecyclerView conversationList;

    // Conversations Header Text
    @NonNull
    public final AppCompatTextView conversationsHeader;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final View divider;
    /**
     * This is the binding of an included layout, not a view, so its own views are reached through
     * this object.
     */
    @NonNull
    public final ItemTabBarHeaderBinding header2;
    @NonNull
    public final View listLoader;
    @NonNull
    public final LinearLayout loadingSpinnerLayout;
    @NonNull
    public final ItemNewMatchListBinding newMatchListInclude;
    @NonNull
    public final AppCompatTextView newMatchesLabel;
    @NonNull
    public final ItemNoConversationsBinding noMessages;
    @NonNull
    public final View noMessagesWhiteMargin;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView spinnerTxt;

    /**
     * Stores each view exactly as given. The first three arguments go to ViewDataBinding, where
     * _localFieldCount is the number of observed child slots that the subclass reports changes
     * for.
     */
    protected FragmentChatListBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout archiveBtn,
            ItemNewDotBinding archiveButtonNewIndicator,
            AppCompatImageView archiveIcon,
            AppCompatImageView blackBackgroundForSuspensions,
            ConstraintLayout chatListRoot,
            RecyclerView conversationList,
            AppCompatTextView conversationsHeader,
            CoordinatorLayout coordinatorLayout,
            View divider,
            ItemTabBarHeaderBinding header2,
            View listLoader,
            LinearLayout loadingSpinnerLayout,
            ItemNewMatchListBinding newMatchListInclude,
            AppCompatTextView newMatchesLabel,
            ItemNoConversationsBinding noMessages,
            View noMessagesWhiteMargin,
            ProgressBar progressBar,
            AppCompatTextView spinnerTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.archiveBtn = archiveBtn;
        this.archiveButtonNewIndicator = archiveButtonNewIndicator;
        this.archiveIcon = archiveIcon;
        this.blackBackgroundForSuspensions = blackBackgroundForSuspensions;
        this.chatListRoot = chatListRoot;
        this.conversationList = conversationList;
        this.conversationsHeader = conversationsHeader;
        this.coordinatorLayout = coordinatorLayout;
        this.divider = divider;
        this.header2 = header2;
        this.listLoader = listLoader;
        this.loadingSpinnerLayout = loadingSpinnerLayout;
        this.newMatchListInclude = newMatchListInclude;
        this.newMatchesLabel = newMatchesLabel;
        this.noMessages = noMessages;
        this.noMessagesWhiteMargin = noMessagesWhiteMargin;
        this.progressBar = progressBar;
        this.spinnerTxt = spinnerTxt;
    }

    /**
     * Here root is the parent ViewGroup that supplies layout parameters, not a view of this
     * layout. With attachToRoot false, the new view is returned without being added to it.
     */
    @NonNull
    public static FragmentChatListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChatListBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates fragment_chat_list and returns the binding that ViewDataBinding creates for
        // that layout, using the given component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view gets no parent layout parameters and is not attached
        // anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, null,
            false, component);
    }

    /**
     * Wraps a view that was already inflated from fragment_chat_list instead of inflating a new
     * one.
     */
    @NonNull
    public static FragmentChatListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChatListBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind works for any layout id, so the result is narrowed to this type here.
        return (FragmentChatListBinding)bind(component, view, R.layout.fragment_chat_list);
    }
}
