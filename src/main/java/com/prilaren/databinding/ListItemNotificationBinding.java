/*
 * Declares the typed holder for list_item_notification. It exposes six views as final fields: the
 * date label, icon, item container, message preview, title and read-full-message text. The
 * protected constructor sets each field once, in the order the parameters are listed. The static
 * inflate overloads build the tree from R.layout.list_item_notification, and the bind overloads
 * wrap an existing tree. Overloads without a component use DataBindingUtil.getDefaultComponent()
 * and call the deprecated forms.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

/**
 * Typed holder for list_item_notification.
 */
public abstract class ListItemNotificationBinding extends ViewDataBinding {
  /**
   * An AppCompatTextView from bindings slot 3 in the subclass.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dateLabel;

  /**
   * An AppCompatImageView from slot 1.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView notificationIcon;

  /**
   * The root ConstraintLayout from slot 0. It is the view that receives the root tag.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout notificationItem;

  /**
   * The preview text from slot 4.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView notificationMessagePreview;

  /**
   * The title text from slot 2.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView notificationTitle;

  /**
   * The text view from slot 5.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView readFullMessage;

  /**
   * The parameters are in name order, not slot order. For example, dateLabel is the first view
   * argument, but the subclass supplies it from slot 3.
   */
  protected ListItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView dateLabel,
      androidx.appcompat.widget.AppCompatImageView notificationIcon,
      androidx.constraintlayout.widget.ConstraintLayout notificationItem,
      androidx.appcompat.widget.AppCompatTextView notificationMessagePreview,
      androidx.appcompat.widget.AppCompatTextView notificationTitle,
      androidx.appcompat.widget.AppCompatTextView readFullMessage) {
    // The subclass passes 0 observable fields, so _localFieldCount is 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLabel = dateLabel;
    this.notificationIcon = notificationIcon;
    this.notificationItem = notificationItem;
    this.notificationMessagePreview = notificationMessagePreview;
    this.notificationTitle = notificationTitle;
    this.readFullMessage = readFullMessage;
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the row is added to root; when it is false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the notification XML, and the result is cast to this holder.
    return ViewDataBinding.<ListItemNotificationBinding>inflateInternal(inflater, R.layout.list_item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, so the caller adds getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemNotificationBinding>inflateInternal(inflater, R.layout.list_item_notification, null, false, component);
  }

  public static ListItemNotificationBinding bind(@NonNull View view) {
    // For a row already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component, view and layout id to the base bind, then casts the result.
    return (ListItemNotificationBinding)bind(component, view, R.layout.list_item_notification);
  }
}
