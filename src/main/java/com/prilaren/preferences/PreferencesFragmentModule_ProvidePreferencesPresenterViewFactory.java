/*
 * Supplies PreferencesPresenter.View by handing the fragment from its provider to
 * PreferencesFragmentModule.providePreferencesPresenterView. The result is the view type that
 * PreferencesPresenter_Factory passes to the presenter constructor.
 */
package com.prilaren.preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PreferencesFragmentModule_ProvidePreferencesPresenterViewFactory implements Factory<PreferencesPresenter.View> {
  // The module instance is fixed at construction and shared by every get() call, while the
  // fragment is resolved on each call.
  private final PreferencesFragmentModule module;

  private final Provider<PreferencesFragment> fragmentProvider;

  public PreferencesFragmentModule_ProvidePreferencesPresenterViewFactory(
      PreferencesFragmentModule module, Provider<PreferencesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PreferencesPresenter.View get() {
    return providePreferencesPresenterView(module, fragmentProvider.get());
  }

  // create and the constructor are interchangeable. The static providePreferencesPresenterView
  // skips the factory and still applies the non-null check.
  public static PreferencesFragmentModule_ProvidePreferencesPresenterViewFactory create(
      PreferencesFragmentModule module, Provider<PreferencesFragment> fragmentProvider) {
    return new PreferencesFragmentModule_ProvidePreferencesPresenterViewFactory(module, fragmentProvider);
  }

  public static PreferencesPresenter.View providePreferencesPresenterView(
      PreferencesFragmentModule instance, PreferencesFragment fragment) {
    // A null from providePreferencesPresenterView is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesPresenterView(fragment));
  }
}
