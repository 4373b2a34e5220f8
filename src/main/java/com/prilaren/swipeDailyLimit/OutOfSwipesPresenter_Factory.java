/*
 * Builds OutOfSwipesPresenter instances. get() pulls a view and a ResourceProvider from the stored
 * providers and passes them to newInstance. newInstance calls the constructor directly and can be
 * used on its own, without any providers.
 */
package com.prilaren.swipeDailyLimit;

import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutOfSwipesPresenter_Factory implements Factory<OutOfSwipesPresenter> {
  private final Provider<OutOfSwipesPresenter.View> viewProvider;

  private final Provider<ResourceProvider> resProvider;

  public OutOfSwipesPresenter_Factory(Provider<OutOfSwipesPresenter.View> viewProvider,
      Provider<ResourceProvider> resProvider) {
    this.viewProvider = viewProvider;
    this.resProvider = resProvider;
  }

  @Override
  public OutOfSwipesPresenter get() {
    // Every call builds a new presenter and fetches both dependencies again.
    return newInstance(viewProvider.get(), resProvider.get());
  }

  public static OutOfSwipesPresenter_Factory create(Provider<OutOfSwipesPresenter.View> viewProvider,
      Provider<ResourceProvider> resProvider) {
    return new OutOfSwipesPresenter_Factory(viewProvider, resProvider);
  }

  public static OutOfSwipesPresenter newInstance(OutOfSwipesPresenter.View view, ResourceProvider resProvider) {
    return new OutOfSwipesPresenter(view, resProvider);
  }
}
