/*
 * Supplies EditProfileListPresenter.View by passing the activity from a provider to
 * EditProfileListActivityModule.provideEditProfileListPresenterView. The field values are fixed at
 * construction. Each get() reads the activity from the provider again and makes a new module call
 * through the static method.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.editVersion3.EditProfileListActivity;
import com.prilaren.editVersion3.EditProfileListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileListActivityModule_ProvideEditProfileListPresenterViewFactory
    implements Factory<EditProfileListPresenter.View> {
  private final EditProfileListActivityModule module;

  private final Provider<EditProfileListActivity> activityProvider;

  public EditProfileListActivityModule_ProvideEditProfileListPresenterViewFactory(
      EditProfileListActivityModule module,
      Provider<EditProfileListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Delegates to the static method below, so there is one place where the module is called and its
   * result checked.
   */
  @Override
  public EditProfileListPresenter.View get() {
    return provideEditProfileListPresenterView(module, activityProvider.get());
  }

  public static EditProfileListActivityModule_ProvideEditProfileListPresenterViewFactory create(
      EditProfileListActivityModule module,
      Provider<EditProfileListActivity> activityProvider) {
    // This gives the same result as the constructor. Both stored references are kept exactly as
    // passed.
    return new EditProfileListActivityModule_ProvideEditProfileListPresenterViewFactory(module, activityProvider);
  }

  public static EditProfileListPresenter.View provideEditProfileListPresenterView(
      EditProfileListActivityModule instance, EditProfileListActivity activity) {
    // Fails with NullPointerException and this message when the module returns null for the view.
    return Preconditions.checkNotNull(instance.provideEditProfileListPresenterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
