package com.prilaren.preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PreferencesPresenter.View from the module, using the fragment fetched on each get().
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PreferencesFragmentModule_ProvideFiltersPresenterViewFactory implements Factory<PreferencesPresenter.View> {
  private final PreferencesFragmentModule module;

  private final Provider<PreferencesFragment> fragmentProvider;

  public PreferencesFragmentModule_ProvideFiltersPresenterViewFactory(
      PreferencesFragmentModule module, Provider<PreferencesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PreferencesPresenter.View get() {
    return provideFiltersPresenterView(module, fragmentProvider.get());
  }

  public static PreferencesFragmentModule_ProvideFiltersPresenterViewFactory create(
      PreferencesFragmentModule module, Provider<PreferencesFragment> fragmentProvider) {
    return new PreferencesFragmentModule_ProvideFiltersPresenterViewFactory(module, fragmentProvider);
  }

  public static PreferencesPresenter.View provideFiltersPresenterView(
      PreferencesFragmentModule instance, PreferencesFragment fragment) {
    // A null from provideFiltersPresenterView is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFiltersPresenterView(fragment));
  }
}
