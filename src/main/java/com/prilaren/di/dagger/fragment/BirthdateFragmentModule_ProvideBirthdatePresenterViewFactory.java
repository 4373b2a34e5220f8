/*
 * Supplies BirthdatePresenter.View inside the birthdate subcomponent by passing the injected
 * fragment to BirthdateFragmentModule.provideBirthdatePresenterView. The instance path through
 * get() and the static helper share one route, so both apply the same non-null check on the
 * module's result.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.newOnboardingV2.birthdate.BirthdateFragment;
import com.prilaren.newOnboardingV2.birthdate.BirthdatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BirthdateFragmentModule_ProvideBirthdatePresenterViewFactory implements Factory<BirthdatePresenter.View> {
  private final BirthdateFragmentModule module;

  /**
   * Yields the fragment instance that was bound when the subcomponent was created.
   */
  private final Provider<BirthdateFragment> fragmentProvider;

  public BirthdateFragmentModule_ProvideBirthdatePresenterViewFactory(
      BirthdateFragmentModule module, Provider<BirthdateFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BirthdatePresenter.View get() {
    // Nothing is cached here, so every get() calls the module method again; any scoping has to
    // come from the component.
    return provideBirthdatePresenterView(module, fragmentProvider.get());
  }

  public static BirthdateFragmentModule_ProvideBirthdatePresenterViewFactory create(
      BirthdateFragmentModule module, Provider<BirthdateFragment> fragmentProvider) {
    return new BirthdateFragmentModule_ProvideBirthdatePresenterViewFactory(module, fragmentProvider);
  }

  public static BirthdatePresenter.View provideBirthdatePresenterView(
      BirthdateFragmentModule instance, BirthdateFragment fragment) {
    // Throws NullPointerException if the module method returns null, because this binding is not
    // declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideBirthdatePresenterView(fragment));
  }
}
