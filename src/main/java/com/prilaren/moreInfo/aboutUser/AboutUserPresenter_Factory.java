/*
 * Builds an AboutUserPresenter by taking a view and a user id from its two providers and passing
 * them to the presenter's constructor. get() does this on every call, so each call yields a
 * separate presenter.
 */
package com.prilaren.moreInfo.aboutUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutUserPresenter_Factory implements Factory<AboutUserPresenter> {
  private final Provider<AboutUserPresenter.View> viewProvider;

  private final Provider<String> userIdProvider;

  public AboutUserPresenter_Factory(Provider<AboutUserPresenter.View> viewProvider,
      Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public AboutUserPresenter get() {
    return newInstance(viewProvider.get(), userIdProvider.get());
  }

  public static AboutUserPresenter_Factory create(Provider<AboutUserPresenter.View> viewProvider,
      Provider<String> userIdProvider) {
    return new AboutUserPresenter_Factory(viewProvider, userIdProvider);
  }

  /**
   * Builds the presenter without using the providers, for callers that already hold both values.
   */
  public static AboutUserPresenter newInstance(AboutUserPresenter.View view, String userId) {
    return new AboutUserPresenter(view, userId);
  }
}
