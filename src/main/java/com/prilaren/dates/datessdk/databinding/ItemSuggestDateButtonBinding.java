/*
 * Gives callers typed handles on a CircleImageView, an AppCompatTextView and the root
 * ConstraintLayout of the item_suggest_date_button layout, and builds itself through static
 * factories that either inflate that layout or bind a view already inflated from it. The shorter
 * factories fill in DataBindingUtil's default component and forward to their deprecated twins. The
 * twins pass the layout id to ViewDataBinding, which creates the concrete subclass, and that
 * subclass stores the found views through the protected constructor.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemSuggestDateButtonBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView profileImageForShareDates;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView shareWith;

  /**
   * Because the class is abstract, this runs only through a subclass constructor, and the views
   * passed in stay fixed for the binding's lifetime since the fields are final.
   */
  protected ItemSuggestDateButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView profileImageForShareDates, ConstraintLayout root,
      AppCompatTextView shareWith) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImageForShareDates = profileImageForShareDates;
    this.root = root;
    this.shareWith = shareWith;
  }

  @NonNull
  public static ItemSuggestDateButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null parent and attachToRoot false, the parent only lends its layout parameters;
    // with true, the inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestDateButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSuggestDateButtonBinding>inflateInternal(inflater, R.layout.item_suggest_date_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuggestDateButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root's XML layout parameters are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestDateButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSuggestDateButtonBinding>inflateInternal(inflater, R.layout.item_suggest_date_button, null, false, component);
  }

  public static ItemSuggestDateButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSuggestDateButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from this same layout id, which is what lets the result be cast
    // to this class.
    return (ItemSuggestDateButtonBinding)bind(component, view, R.layout.item_suggest_date_button);
  }
}
