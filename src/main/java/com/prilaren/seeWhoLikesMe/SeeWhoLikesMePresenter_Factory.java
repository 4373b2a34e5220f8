/*
 * Builds SeeWhoLikesMePresenter objects from a View and a ResourceProvider. get takes one value
 * from each provider and hands both to newInstance, which calls the constructor, while create only
 * wraps the providers, so nothing is resolved until get runs.
 */
package com.prilaren.seeWhoLikesMe;

import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeeWhoLikesMePresenter_Factory implements Factory<SeeWhoLikesMePresenter> {
  private final Provider<SeeWhoLikesMePresenter.View> viewProvider;

  private final Provider<ResourceProvider> resProvider;

  public SeeWhoLikesMePresenter_Factory(Provider<SeeWhoLikesMePresenter.View> viewProvider,
      Provider<ResourceProvider> resProvider) {
    this.viewProvider = viewProvider;
    this.resProvider = resProvider;
  }

  @Override
  public SeeWhoLikesMePresenter get() {
    // Each call makes a fresh presenter, and no instance is kept.
    return newInstance(viewProvider.get(), resProvider.get());
  }

  public static SeeWhoLikesMePresenter_Factory create(
      Provider<SeeWhoLikesMePresenter.View> viewProvider,
      Provider<ResourceProvider> resProvider) {
    return new SeeWhoLikesMePresenter_Factory(viewProvider, resProvider);
  }

  public static SeeWhoLikesMePresenter newInstance(SeeWhoLikesMePresenter.View view,
      ResourceProvider res) {
    return new SeeWhoLikesMePresenter(view, res);
  }
}
