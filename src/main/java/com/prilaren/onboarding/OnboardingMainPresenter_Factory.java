/*
 * Builds OnboardingMainPresenter instances from eleven providers: the view, a user id string, a
 * Firebase auth flag, four repositories, a resource provider, shared preferences and a
 * profile-percent handler. The factory keeps no presenter. Every get call asks all providers for
 * values and hands them, in position order, to the presenter constructor through newInstance, so
 * each call returns a new presenter. The constructor and create are equivalent ways to build the
 * factory. newInstance lets a caller build a presenter from values it already has, without going
 * through providers.
 */
package com.prilaren.onboarding;

import android.content.SharedPreferences;

import com.prilaren.api.repos.PremiumRepository;
import com.prilaren.api.repos.PromptRepository;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.nav.NewOnboardingProfileCompletePercentHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingMainPresenter_Factory implements Factory<OnboardingMainPresenter> {
  private final Provider<OnboardingMainPresenter.View> viewProvider;

  /**
   * The user id comes from a plain Provider<String>. The binding that supplies it alone decides
   * which string the presenter gets as userId.
   */
  private final Provider<String> userIdProvider;

  /**
   * The flag is held as a boxed Boolean, but newInstance takes a primitive boolean. If this
   * provider returns null, unboxing in get throws a NullPointerException.
   */
  private final Provider<Boolean> isFirebaseAuthProvider;

  private final Provider<TagRepository> tagRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SettingsRepository> settingsRepoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<PromptRepository> promptRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<NewOnboardingProfileCompletePercentHandler> percentHandlerProvider;

  public OnboardingMainPresenter_Factory(
      Provider<OnboardingMainPresenter.View> viewProvider,
      Provider<String> userIdProvider,
      Provider<Boolean> isFirebaseAuthProvider,
      Provider<TagRepository> tagRepoProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<SettingsRepository> settingsRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<PromptRepository> promptRepoProvider,
      Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<NewOnboardingProfileCompletePercentHandler> percentHandlerProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.isFirebaseAuthProvider = isFirebaseAuthProvider;
    this.tagRepoProvider = tagRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.settingsRepoProvider = settingsRepoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.promptRepoProvider = promptRepoProvider;
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
    this.percentHandlerProvider = percentHandlerProvider;
  }

  /**
   * Java evaluates arguments left to right, so providers are called in parameter order, view
   * first. A provider that throws stops all the later ones from being asked, and no presenter is
   * built.
   */
  @Override
  public OnboardingMainPresenter get() {
    return newInstance(viewProvider.get(), userIdProvider.get(), isFirebaseAuthProvider.get(), tagRepoProvider.get(), userRepoProvider.get(), settingsRepoProvider.get(), premiumRepoProvider.get(), promptRepoProvider.get(), resProvider.get(), prefProvider.get(), percentHandlerProvider.get());
  }

  public static OnboardingMainPresenter_Factory create(
      Provider<OnboardingMainPresenter.View> viewProvider,
      Provider<String> userIdProvider,
      Provider<Boolean> isFirebaseAuthProvider,
      Provider<TagRepository> tagRepoProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<SettingsRepository> settingsRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<PromptRepository> promptRepoProvider,
      Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<NewOnboardingProfileCompletePercentHandler> percentHandlerProvider) {
    return new OnboardingMainPresenter_Factory(viewProvider, userIdProvider, isFirebaseAuthProvider, tagRepoProvider, userRepoProvider, settingsRepoProvider, premiumRepoProvider, promptRepoProvider, resProvider, prefProvider, percentHandlerProvider);
  }

  /**
   * Passes its arguments to the presenter constructor unchanged and in the same order. Any change
   * to that constructor's parameter list must be matched here, in create, in the factory
   * constructor and in the argument list inside get.
   */
  public static OnboardingMainPresenter newInstance(
      OnboardingMainPresenter.View view, String userId, boolean isFirebaseAuth,
      TagRepository tagRepo, UserRepository userRepo, SettingsRepository settingsRepo,
      PremiumRepository premiumRepo, PromptRepository promptRepo, ResourceProvider resProvider,
      SharedPreferences pref, NewOnboardingProfileCompletePercentHandler percentHandler) {
    return new OnboardingMainPresenter(view, userId, isFirebaseAuth, tagRepo, userRepo, settingsRepo, premiumRepo, promptRepo, resProvider, pref, percentHandler);
  }
}
