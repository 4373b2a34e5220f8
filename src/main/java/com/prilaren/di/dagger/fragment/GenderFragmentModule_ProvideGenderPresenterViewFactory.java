/*
 * Produces the GenderPresenter.View from a GenderFragment. Each get() takes a fragment from the
 * provider and passes it, with the stored GenderFragmentModule, to the static provide method. That
 * method returns the module's result only if it is non-null.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.newOnboardingV2.gender.GenderFragment;
import com.prilaren.newOnboardingV2.gender.GenderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GenderFragmentModule_ProvideGenderPresenterViewFactory implements Factory<GenderPresenter.View> {
  private final GenderFragmentModule module;

  private final Provider<GenderFragment> fragmentProvider;

  public GenderFragmentModule_ProvideGenderPresenterViewFactory(GenderFragmentModule module,
      Provider<GenderFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GenderPresenter.View get() {
    // The fragment is resolved per call, so repeated get() calls depend on the provider's scoping
    // to see the same fragment.
    return provideGenderPresenterView(module, fragmentProvider.get());
  }

  public static GenderFragmentModule_ProvideGenderPresenterViewFactory create(
      GenderFragmentModule module, Provider<GenderFragment> fragmentProvider) {
    return new GenderFragmentModule_ProvideGenderPresenterViewFactory(module, fragmentProvider);
  }

  public static GenderPresenter.View provideGenderPresenterView(GenderFragmentModule module,
      GenderFragment fragment) {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // view.
    return Preconditions.checkNotNull(
        module.provideGenderPresenterView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
