/*
 * Supplies the DatesMainPresenter.View that DatesMainPresenter_Factory takes as its first
 * dependency. The module builds it from the current DatesMainFragment, which is resolved from its
 * provider on each get() call and passed to the static provide method.
 */
package com.prilaren.dates.datessdk.experiences.browse.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatesMainFragmentModule_ProvideExperiencesMainPresenterViewFactory
    implements Factory<DatesMainPresenter.View> {
  private final DatesMainFragmentModule module;

  private final Provider<DatesMainFragment> fragmentProvider;

  public DatesMainFragmentModule_ProvideExperiencesMainPresenterViewFactory(
      DatesMainFragmentModule module, Provider<DatesMainFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DatesMainPresenter.View get() {
    // The fragment is fetched fresh on every call; this factory stores only the module and the
    // provider.
    return provideExperiencesMainPresenterView(module, fragmentProvider.get());
  }

  public static DatesMainFragmentModule_ProvideExperiencesMainPresenterViewFactory create(
      DatesMainFragmentModule module, Provider<DatesMainFragment> fragmentProvider) {
    return new DatesMainFragmentModule_ProvideExperiencesMainPresenterViewFactory(
        module, fragmentProvider);
  }

  public static DatesMainPresenter.View provideExperiencesMainPresenterView(
      DatesMainFragmentModule instance, DatesMainFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null, so the
    // presenter is never built with a null view from here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideExperiencesMainPresenterView(fragment));
  }
}
