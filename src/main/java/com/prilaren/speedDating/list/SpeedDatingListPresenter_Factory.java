/*
 * Builds a SpeedDatingListPresenter from a view and a user id. get draws both from providers on
 * every call, so each call constructs a new presenter unless the binding that wraps this factory
 * is scoped.
 */
package com.prilaren.speedDating.list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeedDatingListPresenter_Factory implements Factory<SpeedDatingListPresenter> {
  private final Provider<SpeedDatingListPresenter.View> viewProvider;

  private final Provider<String> userIdProvider;

  public SpeedDatingListPresenter_Factory(Provider<SpeedDatingListPresenter.View> viewProvider,
      Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public SpeedDatingListPresenter get() {
    // Both providers are queried at call time rather than when the factory is created, so their
    // values reflect the bindings' state at that moment.
    return newInstance(viewProvider.get(), userIdProvider.get());
  }

  public static SpeedDatingListPresenter_Factory create(
      Provider<SpeedDatingListPresenter.View> viewProvider, Provider<String> userIdProvider) {
    return new SpeedDatingListPresenter_Factory(viewProvider, userIdProvider);
  }

  /**
   * newInstance serves callers that already hold the view and id; it passes both straight to the
   * constructor without going through providers.
   */
  public static SpeedDatingListPresenter newInstance(SpeedDatingListPresenter.View view,
      String userId) {
    return new SpeedDatingListPresenter(view, userId);
  }
}
