/*
 * Abstract binding for the dialog_learn_more_about_boosts layout, giving typed access to its title
 * row, icon, texts, close control and root. The subclass passes each view to the protected
 * constructor, which stores them in final fields that never change afterwards. The static inflate
 * and bind methods build an instance either by inflating R.layout.dialog_learn_more_about_boosts
 * or by wrapping an existing view. Overloads without a component argument use DataBindingUtil's
 * default component and call the deprecated overloads.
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

public abstract class DialogLearnMoreAboutBoostsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView boostsDesc;

  @NonNull
  public final AppCompatImageView boostsIcon;

  @NonNull
  public final AppCompatTextView boostsTitle;

  /**
   * Typed as a LinearLayout, not a text or image view.
   */
  @NonNull
  public final LinearLayout close;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final AppCompatTextView learnMore;

  /**
   * The dialog's root container; this is the view the Impl passes from slot 0.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A ConstraintLayout grouping the title row, separate from containerView.
   */
  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the Impl passes 0
   * because it has none.
   */
  protected DialogLearnMoreAboutBoostsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView boostsDesc, AppCompatImageView boostsIcon,
      AppCompatTextView boostsTitle, LinearLayout close, ConstraintLayout containerView,
      AppCompatTextView learnMore, ConstraintLayout root, ConstraintLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boostsDesc = boostsDesc;
    this.boostsIcon = boostsIcon;
    this.boostsTitle = boostsTitle;
    this.close = close;
    this.containerView = containerView;
    this.learnMore = learnMore;
    this.root = root;
    this.titleContainer = titleContainer;
  }

  @NonNull
  public static DialogLearnMoreAboutBoostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set, and it is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLearnMoreAboutBoostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the generated binding, so the fields above are filled once this returns.
    return ViewDataBinding.<DialogLearnMoreAboutBoostsBinding>inflateInternal(inflater, R.layout.dialog_learn_more_about_boosts, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLearnMoreAboutBoostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLearnMoreAboutBoostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root is returned detached and without
    // parent layout parameters.
    return ViewDataBinding.<DialogLearnMoreAboutBoostsBinding>inflateInternal(inflater, R.layout.dialog_learn_more_about_boosts, null, false, component);
  }

  @NonNull
  public static DialogLearnMoreAboutBoostsBinding bind(@NonNull View view) {
    // For a view inflated elsewhere from this layout, such as in a custom dialog.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLearnMoreAboutBoostsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general result to this type; the layout id chooses the binding class.
    return (DialogLearnMoreAboutBoostsBinding)bind(component, view, R.layout.dialog_learn_more_about_boosts);
  }
}
