/*
 * Supplies PersonalInformationPresenter.View by taking the PersonalInformationActivity from its
 * provider and passing it to
 * PersonalInformationActivityModule.providePersonalInformationPresenterView. The get method and
 * the static providePersonalInformationPresenterView share that single module call. No value is
 * kept between requests, so each one reaches the module anew.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.editVersion3.personalInformation.PersonalInformationActivity;
import com.prilaren.editVersion3.personalInformation.PersonalInformationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalInformationActivityModule_ProvidePersonalInformationPresenterViewFactory implements Factory<PersonalInformationPresenter.View> {
  private final PersonalInformationActivityModule module;

  /**
   * Provider of the activity, read only inside get and never during construction.
   */
  private final Provider<PersonalInformationActivity> activityProvider;

  public PersonalInformationActivityModule_ProvidePersonalInformationPresenterViewFactory(
      PersonalInformationActivityModule module,
      Provider<PersonalInformationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PersonalInformationPresenter.View get() {
    return providePersonalInformationPresenterView(module, activityProvider.get());
  }

  /**
   * Only records the module and the provider; all lookups happen later, in get.
   */
  public static PersonalInformationActivityModule_ProvidePersonalInformationPresenterViewFactory create(
      PersonalInformationActivityModule module,
      Provider<PersonalInformationActivity> activityProvider) {
    return new PersonalInformationActivityModule_ProvidePersonalInformationPresenterViewFactory(module, activityProvider);
  }

  public static PersonalInformationPresenter.View providePersonalInformationPresenterView(
      PersonalInformationActivityModule instance, PersonalInformationActivity activity) {
    // A null view from the module is rejected here: checkNotNull throws a NullPointerException
    // with the given message instead of returning null.
    return Preconditions.checkNotNull(instance.providePersonalInformationPresenterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
