/*
 * Builds a new LearnMoreAboutBoostsPresenter on every get(), taking its View and a user id string
 * from two providers. newInstance lets callers build one from values they already hold.
 */
package com.prilaren.dialogFragments.learnMoreAboutBoosts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnMoreAboutBoostsPresenter_Factory implements Factory<LearnMoreAboutBoostsPresenter> {
  private final Provider<LearnMoreAboutBoostsPresenter.View> viewProvider;

  private final Provider<String> userIdProvider;

  public LearnMoreAboutBoostsPresenter_Factory(Provider<LearnMoreAboutBoostsPresenter.View> viewProvider,
      Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public LearnMoreAboutBoostsPresenter get() {
    // The View is fetched before the user id, matching the constructor's argument order. Neither
    // value is checked for null here.
    return newInstance(viewProvider.get(), userIdProvider.get());
  }

  public static LearnMoreAboutBoostsPresenter_Factory create(
      Provider<LearnMoreAboutBoostsPresenter.View> viewProvider, Provider<String> userIdProvider) {
    return new LearnMoreAboutBoostsPresenter_Factory(viewProvider, userIdProvider);
  }

  public static LearnMoreAboutBoostsPresenter newInstance(
      LearnMoreAboutBoostsPresenter.View view, String userId) {
    return new LearnMoreAboutBoostsPresenter(view, userId);
  }
}
