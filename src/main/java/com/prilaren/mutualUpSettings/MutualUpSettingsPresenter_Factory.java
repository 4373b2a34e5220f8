/*
 * Builds a MutualUpSettingsPresenter from a view and a user id fetched from its two providers. The
 * constructor is called anew on each get(), so separate calls never share a presenter.
 */
package com.prilaren.mutualUpSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MutualUpSettingsPresenter_Factory implements Factory<MutualUpSettingsPresenter> {
  private final Provider<MutualUpSettingsPresenter.View> viewProvider;

  private final Provider<String> userIdProvider;

  public MutualUpSettingsPresenter_Factory(Provider<MutualUpSettingsPresenter.View> viewProvider,
      Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public MutualUpSettingsPresenter get() {
    return newInstance(viewProvider.get(), userIdProvider.get());
  }

  public static MutualUpSettingsPresenter_Factory create(
      Provider<MutualUpSettingsPresenter.View> viewProvider, Provider<String> userIdProvider) {
    return new MutualUpSettingsPresenter_Factory(viewProvider, userIdProvider);
  }

  /**
   * Constructs the presenter directly from values the caller already holds. get() also ends here
   * after its provider lookups.
   */
  public static MutualUpSettingsPresenter newInstance(MutualUpSettingsPresenter.View view,
      String userId) {
    return new MutualUpSettingsPresenter(view, userId);
  }
}
