/*
 * Supplies an AdView by passing the HomeFragment from the provider to
 * HomeFragmentModule.provideAdView. A null return from that module method throws an exception
 * instead of being injected.
 */
package com.prilaren.home;

import com.prilaren.ads.ui.AdView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideAdViewFactory implements Factory<AdView> {
  private final HomeFragmentModule module;

  private final Provider<HomeFragment> activityProvider;

  public HomeFragmentModule_ProvideAdViewFactory(HomeFragmentModule module,
      Provider<HomeFragment> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AdView get() {
    // The fragment is fetched from its provider on every get(), so each call runs the module
    // method again rather than reusing a stored AdView.
    return provideAdView(module, activityProvider.get());
  }

  public static HomeFragmentModule_ProvideAdViewFactory create(HomeFragmentModule module,
      Provider<HomeFragment> activityProvider) {
    return new HomeFragmentModule_ProvideAdViewFactory(module, activityProvider);
  }

  public static AdView provideAdView(HomeFragmentModule instance, HomeFragment activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdView(activity));
  }
}
