/*
 * Supplies EditProfilePresenter.View by calling
 * EditProfileActivityModule.provideEditProfilePresenterView with the EditProfileActivity from the
 * provider. Each get() resolves the activity on demand and delegates to the static helper, which
 * rejects null. Nothing is stored between calls, so every request goes back to the module.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.edit.EditProfileActivity;
import com.prilaren.edit.EditProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileActivityModule_ProvideEditProfilePresenterViewFactory implements Factory<EditProfilePresenter.View> {
  private final EditProfileActivityModule module;

  private final Provider<EditProfileActivity> activityProvider;

  public EditProfileActivityModule_ProvideEditProfilePresenterViewFactory(
      EditProfileActivityModule module, Provider<EditProfileActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public EditProfilePresenter.View get() {
    // The activity provider is invoked on each call, not once when the factory is built.
    return provideEditProfilePresenterView(module, activityProvider.get());
  }

  public static EditProfileActivityModule_ProvideEditProfilePresenterViewFactory create(
      EditProfileActivityModule module, Provider<EditProfileActivity> activityProvider) {
    return new EditProfileActivityModule_ProvideEditProfilePresenterViewFactory(module, activityProvider);
  }

  /**
   * This is callable statically by component code. A null view from the module throws
   * NullPointerException with the given message.
   */
  public static EditProfilePresenter.View provideEditProfilePresenterView(
      EditProfileActivityModule instance, EditProfileActivity activity) {
    return Preconditions.checkNotNull(instance.provideEditProfilePresenterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
