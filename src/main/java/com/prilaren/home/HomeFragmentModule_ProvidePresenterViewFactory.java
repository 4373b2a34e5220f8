/*
 * Supplies a HomePresenter.View, the type HomePresenter_Factory takes as its first constructor
 * argument. It does so by passing the HomeFragment from the provider to
 * HomeFragmentModule.providePresenterView, and a null return throws an exception instead of being
 * injected.
 */
package com.prilaren.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvidePresenterViewFactory implements Factory<HomePresenter.View> {
  private final HomeFragmentModule module;

  private final Provider<HomeFragment> activityProvider;

  public HomeFragmentModule_ProvidePresenterViewFactory(HomeFragmentModule module,
      Provider<HomeFragment> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public HomePresenter.View get() {
    // Each get() fetches the fragment and calls the module again, so no view object is cached
    // here.
    return providePresenterView(module, activityProvider.get());
  }

  public static HomeFragmentModule_ProvidePresenterViewFactory create(HomeFragmentModule module,
      Provider<HomeFragment> activityProvider) {
    return new HomeFragmentModule_ProvidePresenterViewFactory(module, activityProvider);
  }

  public static HomePresenter.View providePresenterView(HomeFragmentModule instance,
      HomeFragment activity) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterView(activity));
  }
}
