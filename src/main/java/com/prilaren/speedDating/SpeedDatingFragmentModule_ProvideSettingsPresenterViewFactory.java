/*
 * Supplies the SpeedDatingPresenter.View by passing the fragment from fragmentProvider to the
 * module's provideSettingsPresenterView and refusing a null result. get() serves the injection
 * graph, while create and the static method let callers that hold their own module and fragment
 * run the same steps.
 */
package com.prilaren.speedDating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpeedDatingFragmentModule_ProvideSettingsPresenterViewFactory
    implements Factory<SpeedDatingPresenter.View> {
  private final SpeedDatingFragmentModule module;

  private final Provider<SpeedDatingFragment> fragmentProvider;

  public SpeedDatingFragmentModule_ProvideSettingsPresenterViewFactory(
      SpeedDatingFragmentModule module, Provider<SpeedDatingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SpeedDatingPresenter.View get() {
    // Nothing is cached, so every get() fetches the fragment again and calls the module again.
    return provideSettingsPresenterView(module, fragmentProvider.get());
  }

  public static SpeedDatingFragmentModule_ProvideSettingsPresenterViewFactory create(
      SpeedDatingFragmentModule module, Provider<SpeedDatingFragment> fragmentProvider) {
    return new SpeedDatingFragmentModule_ProvideSettingsPresenterViewFactory(
        module, fragmentProvider);
  }

  public static SpeedDatingPresenter.View provideSettingsPresenterView(
      SpeedDatingFragmentModule instance, SpeedDatingFragment fragment) {
    // A null from the module throws a NullPointerException here instead of being injected as the
    // view.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSettingsPresenterView(fragment));
  }
}
