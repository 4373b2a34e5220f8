/*
 * Gives the distance slider presenter its View by passing the current fragment to the module's
 * provider method and rejecting a null result.
 */
package com.prilaren.preferences.dataCollection.distanceSlider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies DistanceSliderPresenter.View by handing the fragment to the module's
 * provideDistanceSliderPresenterView.
 */
public final class DistanceSliderFragmentModule_ProvideDistanceSliderPresenterViewFactory implements Factory<DistanceSliderPresenter.View> {
  private final DistanceSliderFragmentModule module;

  /**
   * Read on every get call, so each View is built from whatever fragment the provider returns at
   * that moment.
   */
  private final Provider<DistanceSliderFragment> fragmentProvider;

  public DistanceSliderFragmentModule_ProvideDistanceSliderPresenterViewFactory(
      DistanceSliderFragmentModule module, Provider<DistanceSliderFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DistanceSliderPresenter.View get() {
    // There is no caching here, so each call asks the module again.
    return provideDistanceSliderPresenterView(module, fragmentProvider.get());
  }

  public static DistanceSliderFragmentModule_ProvideDistanceSliderPresenterViewFactory create(
      DistanceSliderFragmentModule module, Provider<DistanceSliderFragment> fragmentProvider) {
    return new DistanceSliderFragmentModule_ProvideDistanceSliderPresenterViewFactory(module, fragmentProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so a missing
   * View fails here and not later inside the presenter.
   */
  public static DistanceSliderPresenter.View provideDistanceSliderPresenterView(
      DistanceSliderFragmentModule instance, DistanceSliderFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideDistanceSliderPresenterView(fragment));
  }
}
