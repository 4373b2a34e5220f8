/*
 * Exposes the notification detail layout's seven views as public final fields, set once by the
 * protected constructor. Static `inflate` and `bind` overloads route to `ViewDataBinding` with
 * `R.layout.fragment_notification_detail`. The shorter overloads supply
 * `DataBindingUtil.getDefaultComponent()` as the component.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.prilaren.R;

public abstract class FragmentNotificationDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView dateLabel;

    /**
     * Typed as plain `View`, so any view class can fill this slot.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView notificationIcon;

    /**
     * An emoji-aware text view, unlike the other text fields.
     */
    @NonNull
    public final EmojiAppCompatTextView notificationMessage;

    @NonNull
    public final AppCompatTextView notificationTitle;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final NestedScrollView scroll;

    /**
     * `dateLabel` and `notificationTitle` share a type, so swapping them in a caller compiles yet
     * crosses the two views.
     */
    protected FragmentNotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView dateLabel, View divider, AppCompatImageView notificationIcon, EmojiAppCompatTextView notificationMessage, AppCompatTextView notificationTitle, ConstraintLayout root, NestedScrollView scroll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateLabel = dateLabel;
        this.divider = divider;
        this.notificationIcon = notificationIcon;
        this.notificationMessage = notificationMessage;
        this.notificationTitle = notificationTitle;
        this.root = root;
        this.scroll = scroll;
    }

    
    @NonNull
    public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    @Deprecated
    public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // `inflateInternal` inflates the layout and returns the binding created for it.
        return ViewDataBinding.<FragmentNotificationDetailBinding>inflateInternal(inflater, R.layout.fragment_notification_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    @Deprecated
    public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<FragmentNotificationDetailBinding>inflateInternal(inflater, R.layout.fragment_notification_detail, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentNotificationDetailBinding bind(@NonNull View view) {
        // Binds an existing view tree rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNotificationDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the static `bind` choose the binding for `view`, which is then cast
        // to this type.
        return (FragmentNotificationDetailBinding) bind(bindingComponent, view, R.layout.fragment_notification_detail);
    }
}
