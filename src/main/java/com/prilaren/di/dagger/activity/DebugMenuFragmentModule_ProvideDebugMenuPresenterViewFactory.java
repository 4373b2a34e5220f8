/*
 * Supplies the DebugMenuPresenter.View binding by calling
 * DebugMenuFragmentModule.provideDebugMenuPresenterView with the fragment being injected. get()
 * takes the fragment from the stored provider and routes the call through a static helper, which
 * rejects a null result.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.debugMenu.DebugMenuFragment;
import com.prilaren.debugMenu.DebugMenuPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebugMenuFragmentModule_ProvideDebugMenuPresenterViewFactory implements Factory<DebugMenuPresenter.View> {
  private final DebugMenuFragmentModule module;

  /**
   * Named activityProvider, but the type it yields is the DebugMenuFragment.
   */
  private final Provider<DebugMenuFragment> activityProvider;

  public DebugMenuFragmentModule_ProvideDebugMenuPresenterViewFactory(
      DebugMenuFragmentModule module, Provider<DebugMenuFragment> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugMenuPresenter.View get() {
    return provideDebugMenuPresenterView(module, activityProvider.get());
  }

  public static DebugMenuFragmentModule_ProvideDebugMenuPresenterViewFactory create(
      DebugMenuFragmentModule module, Provider<DebugMenuFragment> activityProvider) {
    return new DebugMenuFragmentModule_ProvideDebugMenuPresenterViewFactory(module, activityProvider);
  }

  public static DebugMenuPresenter.View provideDebugMenuPresenterView(DebugMenuFragmentModule instance,
      DebugMenuFragment activity) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null. A missing
    // view therefore fails here, not later inside the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideDebugMenuPresenterView(activity));
  }
}
