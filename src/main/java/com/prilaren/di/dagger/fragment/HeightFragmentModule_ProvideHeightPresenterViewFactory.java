/*
 * Resolves HeightPresenter.View in the height subcomponent by fetching the bound HeightFragment
 * and passing it to HeightFragmentModule.provideHeightPresenterView. Both get() and the static
 * helper funnel through one method, so the non-null check always applies.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.newOnboardingV2.height.HeightFragment;
import com.prilaren.newOnboardingV2.height.HeightPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HeightFragmentModule_ProvideHeightPresenterViewFactory implements Factory<HeightPresenter.View> {
  private final HeightFragmentModule module;

  /**
   * Supplies the fragment held by the subcomponent; it is read on each get().
   */
  private final Provider<HeightFragment> fragmentProvider;

  public HeightFragmentModule_ProvideHeightPresenterViewFactory(HeightFragmentModule module,
      Provider<HeightFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public HeightPresenter.View get() {
    // No result is kept, so repeated get() calls invoke the module method repeatedly.
    return provideHeightPresenterView(module, fragmentProvider.get());
  }

  public static HeightFragmentModule_ProvideHeightPresenterViewFactory create(
      HeightFragmentModule module, Provider<HeightFragment> fragmentProvider) {
    return new HeightFragmentModule_ProvideHeightPresenterViewFactory(module, fragmentProvider);
  }

  public static HeightPresenter.View provideHeightPresenterView(HeightFragmentModule instance,
      HeightFragment fragment) {
    // A null return from the module method raises NullPointerException here rather than injecting
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideHeightPresenterView(fragment));
  }
}
