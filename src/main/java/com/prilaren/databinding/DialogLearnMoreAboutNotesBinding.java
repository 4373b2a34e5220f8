/*
 * Abstract binding for the dialog_learn_more_about_notes layout that gives typed access to its
 * close control, containers, note icon, texts and root. A generated subclass fills the final
 * fields once through the protected constructor. The static methods create an instance by
 * inflating R.layout.dialog_learn_more_about_notes or by wrapping a view inflated from it.
 * Overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated overloads that do the work.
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

public abstract class DialogLearnMoreAboutNotesBinding extends ViewDataBinding {
  /**
   * A LinearLayout rather than a button or text view.
   */
  @NonNull
  public final LinearLayout close;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final AppCompatTextView learnMore;

  @NonNull
  public final AppCompatTextView noteDesc;

  @NonNull
  public final AppCompatImageView noteIcon;

  @NonNull
  public final AppCompatTextView noteTitle;

  /**
   * The dialog's root container, distinct from containerView and titleContainer.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * _localFieldCount is the count of observable fields a subclass tracks.
   */
  protected DialogLearnMoreAboutNotesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout close, ConstraintLayout containerView,
      AppCompatTextView learnMore, AppCompatTextView noteDesc, AppCompatImageView noteIcon,
      AppCompatTextView noteTitle, ConstraintLayout root, ConstraintLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.containerView = containerView;
    this.learnMore = learnMore;
    this.noteDesc = noteDesc;
    this.noteIcon = noteIcon;
    this.noteTitle = noteTitle;
    this.root = root;
    this.titleContainer = titleContainer;
  }

  @NonNull
  public static DialogLearnMoreAboutNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null, and forwards it unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLearnMoreAboutNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data binding framework so the generated binding type is returned.
    return ViewDataBinding.<DialogLearnMoreAboutNotesBinding>inflateInternal(inflater, R.layout.dialog_learn_more_about_notes, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLearnMoreAboutNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLearnMoreAboutNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root gets no parent layout parameters at inflation.
    return ViewDataBinding.<DialogLearnMoreAboutNotesBinding>inflateInternal(inflater, R.layout.dialog_learn_more_about_notes, null, false, component);
  }

  @NonNull
  public static DialogLearnMoreAboutNotesBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLearnMoreAboutNotesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general ViewDataBinding result; the layout id picks the binding class.
    return (DialogLearnMoreAboutNotesBinding)bind(component, view, R.layout.dialog_learn_more_about_notes);
  }
}
