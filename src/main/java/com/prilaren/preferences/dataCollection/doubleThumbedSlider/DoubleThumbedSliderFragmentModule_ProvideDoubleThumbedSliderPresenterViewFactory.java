/*
 * Supplies the double-thumbed slider presenter's View. On each get it takes a fragment from the
 * provider, passes it to the module's provider method and rejects a null result.
 */
package com.prilaren.preferences.dataCollection.doubleThumbedSlider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies DoubleThumbedSliderPresenter.View through the module's provideDoubleThumbedSliderPresenterView,
 * using the fragment from the provider.
 */
public final class DoubleThumbedSliderFragmentModule_ProvideDoubleThumbedSliderPresenterViewFactory implements Factory<DoubleThumbedSliderPresenter.View> {
  private final DoubleThumbedSliderFragmentModule module;

  /**
   * Read on every get, so the View always wraps the fragment that the provider returns at that
   * moment.
   */
  private final Provider<DoubleThumbedSliderFragment> fragmentProvider;

  public DoubleThumbedSliderFragmentModule_ProvideDoubleThumbedSliderPresenterViewFactory(
      DoubleThumbedSliderFragmentModule module,
      Provider<DoubleThumbedSliderFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DoubleThumbedSliderPresenter.View get() {
    // There is no caching here: each call goes back to the module and may return a different View
    // object.
    return provideDoubleThumbedSliderPresenterView(module, fragmentProvider.get());
  }

  public static DoubleThumbedSliderFragmentModule_ProvideDoubleThumbedSliderPresenterViewFactory create(
      DoubleThumbedSliderFragmentModule module,
      Provider<DoubleThumbedSliderFragment> fragmentProvider) {
    return new DoubleThumbedSliderFragmentModule_ProvideDoubleThumbedSliderPresenterViewFactory(module, fragmentProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module's method returns null. A
   * missing View is caught here, before it can be passed to the presenter constructor.
   */
  public static DoubleThumbedSliderPresenter.View provideDoubleThumbedSliderPresenterView(
      DoubleThumbedSliderFragmentModule instance, DoubleThumbedSliderFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideDoubleThumbedSliderPresenterView(fragment));
  }
}
