/*
 * Fills the PersonalInfoAdapter.Activity dependency by resolving the PersonalInformationActivity
 * from its provider and passing it to
 * PersonalInformationActivityModule.providePersonalInformationAdapterView. The module chooses
 * which object plays that role. Each get call repeats the activity lookup and the module call, and
 * nothing is stored between calls.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.editVersion3.personalInformation.PersonalInfoAdapter;
import com.prilaren.editVersion3.personalInformation.PersonalInformationActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalInformationActivityModule_ProvidePersonalInformationAdapterViewFactory implements Factory<PersonalInfoAdapter.Activity> {
  private final PersonalInformationActivityModule module;

  /**
   * Keeping a provider rather than the activity itself defers the activity lookup until get is
   * called.
   */
  private final Provider<PersonalInformationActivity> activityProvider;

  public PersonalInformationActivityModule_ProvidePersonalInformationAdapterViewFactory(
      PersonalInformationActivityModule module,
      Provider<PersonalInformationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PersonalInfoAdapter.Activity get() {
    return providePersonalInformationAdapterView(module, activityProvider.get());
  }

  /**
   * The static factory method builds the factory without touching the module or the provider.
   */
  public static PersonalInformationActivityModule_ProvidePersonalInformationAdapterViewFactory create(
      PersonalInformationActivityModule module,
      Provider<PersonalInformationActivity> activityProvider) {
    return new PersonalInformationActivityModule_ProvidePersonalInformationAdapterViewFactory(module, activityProvider);
  }

  public static PersonalInfoAdapter.Activity providePersonalInformationAdapterView(
      PersonalInformationActivityModule instance, PersonalInformationActivity activity) {
    // A null result from providePersonalInformationAdapterView is turned into a
    // NullPointerException with this message rather than being injected.
    return Preconditions.checkNotNull(instance.providePersonalInformationAdapterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
