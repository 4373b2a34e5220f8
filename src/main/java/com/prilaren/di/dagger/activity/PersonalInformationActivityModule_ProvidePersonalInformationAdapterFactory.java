/*
 * Produces a PersonalInfoAdapter by asking the PersonalInformationActivity provider for the
 * activity and handing it to PersonalInformationActivityModule.providePersonalInformationAdapter.
 * Both get and the static providePersonalInformationAdapter end in that one module call. No result
 * is cached here, so every get calls the module again.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.editVersion3.personalInformation.PersonalInfoAdapter;
import com.prilaren.editVersion3.personalInformation.PersonalInformationActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalInformationActivityModule_ProvidePersonalInformationAdapterFactory implements Factory<PersonalInfoAdapter> {
  private final PersonalInformationActivityModule module;

  /**
   * The activity is not held directly; get asks this provider for it each time it runs.
   */
  private final Provider<PersonalInformationActivity> activityProvider;

  public PersonalInformationActivityModule_ProvidePersonalInformationAdapterFactory(
      PersonalInformationActivityModule module,
      Provider<PersonalInformationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PersonalInfoAdapter get() {
    return providePersonalInformationAdapter(module, activityProvider.get());
  }

  /**
   * Only wraps the module and the provider in a new factory, without calling either.
   */
  public static PersonalInformationActivityModule_ProvidePersonalInformationAdapterFactory create(
      PersonalInformationActivityModule module,
      Provider<PersonalInformationActivity> activityProvider) {
    return new PersonalInformationActivityModule_ProvidePersonalInformationAdapterFactory(module, activityProvider);
  }

  public static PersonalInfoAdapter providePersonalInformationAdapter(
      PersonalInformationActivityModule instance, PersonalInformationActivity activity) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // no null adapter is injected.
    return Preconditions.checkNotNull(instance.providePersonalInformationAdapter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
