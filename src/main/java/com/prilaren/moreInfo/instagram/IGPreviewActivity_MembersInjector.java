/*
 * Dagger members injector that sets an IGPreviewActivity's presenter field from a provider.
 */
package com.prilaren.moreInfo.instagram;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IGPreviewActivity_MembersInjector implements MembersInjector<IGPreviewActivity> {
  private final Provider<IGPreviewPresenter> presenterProvider;

  public IGPreviewActivity_MembersInjector(Provider<IGPreviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IGPreviewActivity> create(
      Provider<IGPreviewPresenter> presenterProvider) {
    return new IGPreviewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IGPreviewActivity instance) {
    // Asks the provider for a presenter on every injection, so whether repeated injections share
    // one presenter depends on that provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(IGPreviewActivity instance, IGPreviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
