/*
 * Creates PersonalInformationPresenter instances for Dagger from seven providers. get resolves
 * them all on every call and forwards the values to newInstance, the single place the presenter's
 * constructor is called. The argument order there follows the constructor: view, userId,
 * premiumRepo, pref, userRepo, config, res. Every parameter has a different type, so a mismatch in
 * order fails to compile rather than passing a wrong value.
 */
package com.prilaren.editProfile.personalInformation;

import android.content.SharedPreferences;

import com.prilaren.api.repos.PremiumRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInformationPresenter_Factory implements Factory<PersonalInformationPresenter> {
  private final Provider<PersonalInformationPresenter.View> viewProvider;

  /**
   * The user id arrives as a plain String from the binding for String in this graph; this factory
   * does not check it.
   */
  private final Provider<String> userIdProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<OnboardingConfig> configProvider;

  private final Provider<ResourceProvider> resProvider;

  public PersonalInformationPresenter_Factory(
      Provider<PersonalInformationPresenter.View> viewProvider, Provider<String> userIdProvider,
      Provider<PremiumRepository> premiumRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<UserRepository> userRepoProvider, Provider<OnboardingConfig> configProvider,
      Provider<ResourceProvider> resProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.prefProvider = prefProvider;
    this.userRepoProvider = userRepoProvider;
    this.configProvider = configProvider;
    this.resProvider = resProvider;
  }

  @Override
  public PersonalInformationPresenter get() {
    return newInstance(viewProvider.get(), userIdProvider.get(), premiumRepoProvider.get(), prefProvider.get(), userRepoProvider.get(), configProvider.get(), resProvider.get());
  }

  public static PersonalInformationPresenter_Factory create(
      Provider<PersonalInformationPresenter.View> viewProvider, Provider<String> userIdProvider,
      Provider<PremiumRepository> premiumRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<UserRepository> userRepoProvider, Provider<OnboardingConfig> configProvider,
      Provider<ResourceProvider> resProvider) {
    return new PersonalInformationPresenter_Factory(viewProvider, userIdProvider, premiumRepoProvider, prefProvider, userRepoProvider, configProvider, resProvider);
  }

  /**
   * Lets code that already holds the seven values build a presenter without going through
   * providers.
   */
  public static PersonalInformationPresenter newInstance(PersonalInformationPresenter.View view,
      String userId, PremiumRepository premiumRepo, SharedPreferences pref,
      UserRepository userRepo, OnboardingConfig config, ResourceProvider res) {
    return new PersonalInformationPresenter(view, userId, premiumRepo, pref, userRepo, config, res);
  }
}
