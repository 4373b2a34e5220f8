/*
 * Fills the SharedPreferences field of an existing NewOnboardingProfileCompletePercentHandler as a
 * Dagger MembersInjector. create wraps one provider, and each injectMembers call takes a value
 * from it and hands it to injectPref.
 */
package com.prilaren.nav;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewOnboardingProfileCompletePercentHandler_MembersInjector implements MembersInjector<NewOnboardingProfileCompletePercentHandler> {
  private final Provider<SharedPreferences> prefProvider;

  public NewOnboardingProfileCompletePercentHandler_MembersInjector(
      Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<NewOnboardingProfileCompletePercentHandler> create(
      Provider<SharedPreferences> prefProvider) {
    return new NewOnboardingProfileCompletePercentHandler_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(NewOnboardingProfileCompletePercentHandler instance) {
    // The provider is asked again on every call, so injecting the same handler twice may store a
    // different SharedPreferences object if the binding is unscoped.
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(NewOnboardingProfileCompletePercentHandler instance,
      SharedPreferences pref) {
    // This is a direct field write, so the handler's pref field cannot be private or final, or
    // this line would not compile.
    instance.pref = pref;
  }
}
