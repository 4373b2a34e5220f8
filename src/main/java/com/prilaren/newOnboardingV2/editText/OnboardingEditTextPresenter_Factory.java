/*
 * Builds OnboardingEditTextPresenter by constructor injection from five providers: the view, a
 * String user id, SharedPreferences, the user repository and a ResourceProvider. get pulls one
 * value from each provider on every call and forwards them to newInstance in that order, so each
 * call yields a new presenter.
 */
package com.prilaren.newOnboardingV2.editText;

import android.content.SharedPreferences;

import com.prilaren.util.ResourceProvider;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingEditTextPresenter_Factory implements Factory<OnboardingEditTextPresenter> {
  private final Provider<OnboardingEditTextPresenter.View> viewProvider;

  /**
   * Any graph using this factory must bind a String here. The presenter receives whatever that
   * binding produces as its user id.
   */
  private final Provider<String> userIdProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  public OnboardingEditTextPresenter_Factory(Provider<OnboardingEditTextPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<SharedPreferences> prefProvider,
      Provider<UserRepository> userRepoProvider, Provider<ResourceProvider> resProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.prefProvider = prefProvider;
    this.userRepoProvider = userRepoProvider;
    this.resProvider = resProvider;
  }

  @Override
  public OnboardingEditTextPresenter get() {
    // Preferences come third here, ahead of the repository, which differs from the birthdate
    // presenter factory. The order matches this presenter's own constructor.
    return newInstance(viewProvider.get(), userIdProvider.get(), prefProvider.get(), userRepoProvider.get(), resProvider.get());
  }

  public static OnboardingEditTextPresenter_Factory create(
      Provider<OnboardingEditTextPresenter.View> viewProvider, Provider<String> userIdProvider,
      Provider<SharedPreferences> prefProvider, Provider<UserRepository> userRepoProvider,
      Provider<ResourceProvider> resProvider) {
    return new OnboardingEditTextPresenter_Factory(viewProvider, userIdProvider, prefProvider, userRepoProvider, resProvider);
  }

  /**
   * Lets code holding ready values build a presenter without any Provider. It only forwards its
   * five arguments to the constructor.
   */
  public static OnboardingEditTextPresenter newInstance(OnboardingEditTextPresenter.View view,
      String userId, SharedPreferences pref, UserRepository userRepo,
      ResourceProvider resProvider) {
    return new OnboardingEditTextPresenter(view, userId, pref, userRepo, resProvider);
  }
}
