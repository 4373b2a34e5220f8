/*
 * Supplies the SpeedDatingListPresenter.View. It gets the SpeedDatingListFragment from a provider
 * and passes it to the module's provideSettingsPresenterView method. get works through the static
 * method, which can also be called directly with a module and a fragment.
 */
package com.prilaren.speedDating.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpeedDatingListFragmentModule_ProvideSettingsPresenterViewFactory implements Factory<SpeedDatingListPresenter.View> {
  private final SpeedDatingListFragmentModule module;

  private final Provider<SpeedDatingListFragment> fragmentProvider;

  public SpeedDatingListFragmentModule_ProvideSettingsPresenterViewFactory(
      SpeedDatingListFragmentModule module, Provider<SpeedDatingListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SpeedDatingListPresenter.View get() {
    // A fresh fragment lookup happens on every get, so the view returned follows whatever fragment
    // the provider currently yields.
    return provideSettingsPresenterView(module, fragmentProvider.get());
  }

  public static SpeedDatingListFragmentModule_ProvideSettingsPresenterViewFactory create(
      SpeedDatingListFragmentModule module, Provider<SpeedDatingListFragment> fragmentProvider) {
    return new SpeedDatingListFragmentModule_ProvideSettingsPresenterViewFactory(module, fragmentProvider);
  }

  public static SpeedDatingListPresenter.View provideSettingsPresenterView(
      SpeedDatingListFragmentModule instance, SpeedDatingListFragment fragment) {
    // checkNotNullFromProvides throws if the module method returns null, so a null view fails here
    // and not later where the view is used.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsPresenterView(fragment));
  }
}
