/*
 * Builds a LoginPresenter from eleven dependencies held as providers. On each get, five
 * repositories (user, authentication, premium, tag and prompt) are passed as DoubleCheck.lazy
 * wrappers, so none is created until the presenter first calls get on it. The view, preferences,
 * onboarding config, access token string, resource provider and navigator are fetched at once.
 * newInstance then forwards all eleven to the LoginPresenter constructor in the same order.
 */
package com.prilaren.login;

import android.content.SharedPreferences;

import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig;
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.nav.NewOnboardingProfileCompletePercentHandler;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.PromptRepository;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginPresenter.View> viewProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<AuthenticationRepository> authRepoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<TagRepository> tagRepoProvider;

  private final Provider<PromptRepository> promptRepoProvider;

  private final Provider<OnboardingConfig> onbConfigProvider;

  /**
   * The token string is read once, when a presenter is built. That presenter keeps the value from
   * that moment even if the provider later returns another.
   */
  private final Provider<String> firebaseAuthAccessTokenProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<NewOnboardingProfileCompletePercentHandler> navigatorProvider;

  public LoginPresenter_Factory(
      Provider<LoginPresenter.View> viewProvider, Provider<UserRepository> userRepoProvider,
      Provider<AuthenticationRepository> authRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<TagRepository> tagRepoProvider, Provider<PromptRepository> promptRepoProvider,
      Provider<OnboardingConfig> onbConfigProvider,
      Provider<String> firebaseAuthAccessTokenProvider, Provider<ResourceProvider> resProvider,
      Provider<NewOnboardingProfileCompletePercentHandler> navigatorProvider) {
    this.viewProvider = viewProvider;
    this.userRepoProvider = userRepoProvider;
    this.authRepoProvider = authRepoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.prefProvider = prefProvider;
    this.tagRepoProvider = tagRepoProvider;
    this.promptRepoProvider = promptRepoProvider;
    this.onbConfigProvider = onbConfigProvider;
    this.firebaseAuthAccessTokenProvider = firebaseAuthAccessTokenProvider;
    this.resProvider = resProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each get builds new Lazy wrappers around providers that are not already Lazy. A Lazy caches
    // its first result: for example, two get calls on the userRepo Lazy inside one presenter
    // return the same UserRepository, while a second presenter's Lazy asks the provider again.
    return newInstance(
        viewProvider.get(),
        DoubleCheck.lazy(userRepoProvider),
        DoubleCheck.lazy(authRepoProvider),
        DoubleCheck.lazy(premiumRepoProvider),
        prefProvider.get(),
        DoubleCheck.lazy(tagRepoProvider),
        DoubleCheck.lazy(promptRepoProvider),
        onbConfigProvider.get(),
        firebaseAuthAccessTokenProvider.get(),
        resProvider.get(),
        navigatorProvider.get());
  }

  /**
   * The component obtains the factory through this static create, which stores the providers and
   * calls none of them.
   */
  public static LoginPresenter_Factory create(
      Provider<LoginPresenter.View> viewProvider, Provider<UserRepository> userRepoProvider,
      Provider<AuthenticationRepository> authRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<TagRepository> tagRepoProvider, Provider<PromptRepository> promptRepoProvider,
      Provider<OnboardingConfig> onbConfigProvider,
      Provider<String> firebaseAuthAccessTokenProvider, Provider<ResourceProvider> resProvider,
      Provider<NewOnboardingProfileCompletePercentHandler> navigatorProvider) {
    return new LoginPresenter_Factory(
        viewProvider,
        userRepoProvider,
        authRepoProvider,
        premiumRepoProvider,
        prefProvider,
        tagRepoProvider,
        promptRepoProvider,
        onbConfigProvider,
        firebaseAuthAccessTokenProvider,
        resProvider,
        navigatorProvider);
  }

  /**
   * The parameter order is fixed by the LoginPresenter constructor, with Lazy and plain parameters
   * interleaved, so any change to the constructor must keep this list and the call in get in step.
   */
  public static LoginPresenter newInstance(
      LoginPresenter.View view,
      Lazy<UserRepository> userRepo,
      Lazy<AuthenticationRepository> authRepo,
      Lazy<PremiumRepository> premiumRepo,
      SharedPreferences pref,
      Lazy<TagRepository> tagRepo,
      Lazy<PromptRepository> promptRepo,
      OnboardingConfig onbConfig,
      String firebaseAuthAccessToken,
      ResourceProvider resourceProvider,
      NewOnboardingProfileCompletePercentHandler navigator) {
    return new LoginPresenter(
        view,
        userRepo,
        authRepo,
        premiumRepo,
        pref,
        tagRepo,
        promptRepo,
        onbConfig,
        firebaseAuthAccessToken,
        resourceProvider,
        navigator);
  }
}
