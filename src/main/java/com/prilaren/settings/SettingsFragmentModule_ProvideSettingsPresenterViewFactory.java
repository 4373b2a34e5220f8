/*
 * Supplies the SettingsPresenter.View by passing the fragment from fragmentProvider to
 * SettingsFragmentModule.provideSettingsPresenterView and refusing a null result. get() serves the
 * injection graph, while create and the static method let callers that hold their own module and
 * fragment run the same steps.
 */
package com.prilaren.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFragmentModule_ProvideSettingsPresenterViewFactory
    implements Factory<SettingsPresenter.View> {
  private final SettingsFragmentModule module;

  private final Provider<SettingsFragment> fragmentProvider;

  public SettingsFragmentModule_ProvideSettingsPresenterViewFactory(
      SettingsFragmentModule module, Provider<SettingsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SettingsPresenter.View get() {
    // Nothing is cached, so every get() fetches the fragment again and calls the module again.
    return provideSettingsPresenterView(module, fragmentProvider.get());
  }

  public static SettingsFragmentModule_ProvideSettingsPresenterViewFactory create(
      SettingsFragmentModule module, Provider<SettingsFragment> fragmentProvider) {
    return new SettingsFragmentModule_ProvideSettingsPresenterViewFactory(
        module, fragmentProvider);
  }

  public static SettingsPresenter.View provideSettingsPresenterView(
      SettingsFragmentModule instance, SettingsFragment fragment) {
    // A null from the module method throws a NullPointerException here instead of being handed on
    // as the view.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSettingsPresenterView(fragment));
  }
}
