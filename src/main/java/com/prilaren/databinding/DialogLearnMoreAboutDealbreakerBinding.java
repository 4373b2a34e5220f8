/*
 * Abstract binding for the dialog_learn_more_about_dealbreaker layout that holds its six
 * identified views and its root as final typed references. The subclass fills these through the
 * protected constructor, and the static methods create instances by inflating the layout or by
 * binding a view that already exists. Overloads that omit the component argument look up
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding with R.layout.dialog_learn_more_about_dealbreaker.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class DialogLearnMoreAboutDealbreakerBinding extends ViewDataBinding {
  /**
   * Separate from containerView; the Impl fills it from the bottom_container id.
   */
  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * A LinearLayout, so it is used as a container rather than a text view.
   */
  @NonNull
  public final LinearLayout close;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final AppCompatTextView dealBreakerDesc;

  @NonNull
  public final AppCompatTextView dealBreakerTitle;

  /**
   * Keeps the name learnMoreAboutBoostsIcon although it belongs to this layout; the Impl maps it
   * from the id learn_more_about_boosts_icon.
   */
  @NonNull
  public final AppCompatImageView learnMoreAboutBoostsIcon;

  /**
   * The root container, passed from slot 0 of the mapped array.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The Impl gives _localFieldCount 0, so no observable fields are tracked.
   */
  protected DialogLearnMoreAboutDealbreakerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomContainer, LinearLayout close,
      ConstraintLayout containerView, AppCompatTextView dealBreakerDesc,
      AppCompatTextView dealBreakerTitle, AppCompatImageView learnMoreAboutBoostsIcon,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.close = close;
    this.containerView = containerView;
    this.dealBreakerDesc = dealBreakerDesc;
    this.dealBreakerTitle = dealBreakerTitle;
    this.learnMoreAboutBoostsIcon = learnMoreAboutBoostsIcon;
    this.root = root;
  }

  @NonNull
  public static DialogLearnMoreAboutDealbreakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component and forwards it to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLearnMoreAboutDealbreakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The framework inflates the layout and builds its generated binding in one step.
    return ViewDataBinding.<DialogLearnMoreAboutDealbreakerBinding>inflateInternal(inflater, R.layout.dialog_learn_more_about_dealbreaker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLearnMoreAboutDealbreakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLearnMoreAboutDealbreakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no parent layout parameters until it is added somewhere.
    return ViewDataBinding.<DialogLearnMoreAboutDealbreakerBinding>inflateInternal(inflater, R.layout.dialog_learn_more_about_dealbreaker, null, false, component);
  }

  @NonNull
  public static DialogLearnMoreAboutDealbreakerBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLearnMoreAboutDealbreakerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding is created, and the cast narrows the general result.
    return (DialogLearnMoreAboutDealbreakerBinding)bind(component, view, R.layout.dialog_learn_more_about_dealbreaker);
  }
}
