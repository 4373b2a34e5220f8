/*
 * Supplies a CategoriesSectionAdapter by asking DatesMainFragmentModule to build one for the
 * current DatesMainFragment. get() resolves the fragment from its provider on each call, then
 * delegates to the static provide method, which also serves callers that already hold the module
 * and fragment.
 */
package com.prilaren.dates.datessdk.experiences.browse.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatesMainFragmentModule_ProvideCategoriesSectionAdapterFactory
    implements Factory<CategoriesSectionAdapter> {
  private final DatesMainFragmentModule module;

  private final Provider<DatesMainFragment> fragmentProvider;

  public DatesMainFragmentModule_ProvideCategoriesSectionAdapterFactory(
      DatesMainFragmentModule module, Provider<DatesMainFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CategoriesSectionAdapter get() {
    return provideCategoriesSectionAdapter(module, fragmentProvider.get());
  }

  public static DatesMainFragmentModule_ProvideCategoriesSectionAdapterFactory create(
      DatesMainFragmentModule module, Provider<DatesMainFragment> fragmentProvider) {
    return new DatesMainFragmentModule_ProvideCategoriesSectionAdapterFactory(
        module, fragmentProvider);
  }

  public static CategoriesSectionAdapter provideCategoriesSectionAdapter(
      DatesMainFragmentModule instance, DatesMainFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null adapter fails here instead of when it is first used.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCategoriesSectionAdapter(fragment));
  }
}
