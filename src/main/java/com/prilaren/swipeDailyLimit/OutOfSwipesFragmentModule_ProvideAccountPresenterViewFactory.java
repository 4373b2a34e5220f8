/*
 * Supplies OutOfSwipesPresenter.View by passing the fragment from fragmentProvider to the module's
 * provideAccountPresenterView method. get() does this on every call and caches nothing. The static
 * helper performs the same call without any provider and rejects a null result through
 * checkNotNullFromProvides.
 */
package com.prilaren.swipeDailyLimit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OutOfSwipesFragmentModule_ProvideAccountPresenterViewFactory implements Factory<OutOfSwipesPresenter.View> {
  private final OutOfSwipesFragmentModule module;

  private final Provider<OutOfDailySwipesFragment> fragmentProvider;

  public OutOfSwipesFragmentModule_ProvideAccountPresenterViewFactory(
      OutOfSwipesFragmentModule module, Provider<OutOfDailySwipesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public OutOfSwipesPresenter.View get() {
    return provideAccountPresenterView(module, fragmentProvider.get());
  }

  public static OutOfSwipesFragmentModule_ProvideAccountPresenterViewFactory create(
      OutOfSwipesFragmentModule module, Provider<OutOfDailySwipesFragment> fragmentProvider) {
    return new OutOfSwipesFragmentModule_ProvideAccountPresenterViewFactory(module, fragmentProvider);
  }

  public static OutOfSwipesPresenter.View provideAccountPresenterView(
      OutOfSwipesFragmentModule instance, OutOfDailySwipesFragment fragment) {
    // A null returned by the module method fails here, when the view is provided, instead of
    // reaching the presenter as a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountPresenterView(fragment));
  }
}
