/*
 * Supplies the MutualUpSettingsPresenter.View by handing the fragment from its provider to the
 * module's provideAppBuggyPresenterView method and returning the result.
 */
package com.prilaren.mutualUpSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MutualUpSettingsFragmentModule_ProvideAppBuggyPresenterViewFactory implements Factory<MutualUpSettingsPresenter.View> {
  private final MutualUpSettingsFragmentModule module;

  private final Provider<MutualUpSettingsFragment> fragmentProvider;

  public MutualUpSettingsFragmentModule_ProvideAppBuggyPresenterViewFactory(
      MutualUpSettingsFragmentModule module,
      Provider<MutualUpSettingsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MutualUpSettingsPresenter.View get() {
    // The fragment is looked up on every get(), so the view always comes from whichever fragment
    // the provider supplies at that moment.
    return provideAppBuggyPresenterView(module, fragmentProvider.get());
  }

  public static MutualUpSettingsFragmentModule_ProvideAppBuggyPresenterViewFactory create(
      MutualUpSettingsFragmentModule module,
      Provider<MutualUpSettingsFragment> fragmentProvider) {
    return new MutualUpSettingsFragmentModule_ProvideAppBuggyPresenterViewFactory(module, fragmentProvider);
  }

  public static MutualUpSettingsPresenter.View provideAppBuggyPresenterView(
      MutualUpSettingsFragmentModule instance, MutualUpSettingsFragment fragment) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException, which stops injection at this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideAppBuggyPresenterView(fragment));
  }
}
