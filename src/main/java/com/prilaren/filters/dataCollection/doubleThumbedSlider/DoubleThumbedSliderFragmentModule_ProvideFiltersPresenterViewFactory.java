/*
 * Dagger Factory that supplies DoubleThumbedSliderPresenter.View by passing the fragment from its
 * provider to DoubleThumbedSliderFragmentModule.provideFiltersPresenterView.
 */
package com.prilaren.filters.dataCollection.doubleThumbedSlider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DoubleThumbedSliderFragmentModule_ProvideFiltersPresenterViewFactory implements Factory<DoubleThumbedSliderPresenter.View> {
  private final DoubleThumbedSliderFragmentModule module;

  private final Provider<DoubleThumbedSliderFragment> fragmentProvider;

  public DoubleThumbedSliderFragmentModule_ProvideFiltersPresenterViewFactory(
      DoubleThumbedSliderFragmentModule module,
      Provider<DoubleThumbedSliderFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DoubleThumbedSliderPresenter.View get() {
    // Fetches the fragment again on every get() and delegates to the module. Nothing is cached
    // here.
    return provideFiltersPresenterView(module, fragmentProvider.get());
  }

  public static DoubleThumbedSliderFragmentModule_ProvideFiltersPresenterViewFactory create(
      DoubleThumbedSliderFragmentModule module,
      Provider<DoubleThumbedSliderFragment> fragmentProvider) {
    return new DoubleThumbedSliderFragmentModule_ProvideFiltersPresenterViewFactory(module, fragmentProvider);
  }

  public static DoubleThumbedSliderPresenter.View provideFiltersPresenterView(
      DoubleThumbedSliderFragmentModule instance, DoubleThumbedSliderFragment fragment) {
    // checkNotNullFromProvides throws if the module method returns null, so a null View never
    // reaches whatever depends on this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideFiltersPresenterView(fragment));
  }
}
