/*
 * Builds a SpeedDatingPresenter from two values, its view and the user id, which get() takes fresh
 * from their providers on every call. newInstance is only the constructor call, so callers that
 * already hold both arguments can skip the providers. No field injection follows construction.
 */
package com.prilaren.speedDating;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeedDatingPresenter_Factory implements Factory<SpeedDatingPresenter> {
  private final Provider<SpeedDatingPresenter.View> viewProvider;

  private final Provider<String> userIdProvider;

  public SpeedDatingPresenter_Factory(Provider<SpeedDatingPresenter.View> viewProvider,
      Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public SpeedDatingPresenter get() {
    return newInstance(viewProvider.get(), userIdProvider.get());
  }

  public static SpeedDatingPresenter_Factory create(
      Provider<SpeedDatingPresenter.View> viewProvider, Provider<String> userIdProvider) {
    return new SpeedDatingPresenter_Factory(viewProvider, userIdProvider);
  }

  public static SpeedDatingPresenter newInstance(SpeedDatingPresenter.View view, String userId) {
    return new SpeedDatingPresenter(view, userId);
  }
}
