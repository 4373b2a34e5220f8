/*
 * Dagger Factory that supplies DoubleThumbedSliderPresenter.View by passing the fragment from its
 * provider to DoubleThumbedSliderFragmentModule.provideDoubleThumbedSliderPresenterView.
 */
package com.prilaren.filters.dataCollection.doubleThumbedSlider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DoubleThumbedSliderFragmentModule_ProvideDoubleThumbedSliderPresenterViewFactory implements Factory<DoubleThumbedSliderPresenter.View> {
  private final DoubleThumbedSliderFragmentModule module;

  private final Provider<DoubleThumbedSliderFragment> fragmentProvider;

  public DoubleThumbedSliderFragmentModule_ProvideDoubleThumbedSliderPresenterViewFactory(
      DoubleThumbedSliderFragmentModule module,
      Provider<DoubleThumbedSliderFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DoubleThumbedSliderPresenter.View get() {
    // Fetches the fragment again on every get() and delegates to the module. Nothing is cached
    // here.
    return provideDoubleThumbedSliderPresenterView(module, fragmentProvider.get());
  }

  public static DoubleThumbedSliderFragmentModule_ProvideDoubleThumbedSliderPresenterViewFactory create(
      DoubleThumbedSliderFragmentModule module,
      Provider<DoubleThumbedSliderFragment> fragmentProvider) {
    return new DoubleThumbedSliderFragmentModule_ProvideDoubleThumbedSliderPresenterViewFactory(module, fragmentProvider);
  }

  public static DoubleThumbedSliderPresenter.View provideDoubleThumbedSliderPresenterView(
      DoubleThumbedSliderFragmentModule instance, DoubleThumbedSliderFragment fragment) {
    // checkNotNullFromProvides throws if the module method returns null, so a null View never
    // reaches whatever depends on this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideDoubleThumbedSliderPresenterView(fragment));
  }
}
