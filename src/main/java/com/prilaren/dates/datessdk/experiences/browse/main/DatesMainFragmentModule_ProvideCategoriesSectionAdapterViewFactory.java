/*
 * Supplies the CategoriesSectionAdapter.Fragment view, which is the type
 * CategoriesSectionAdapter_Factory takes for the adapter. The module derives it from the current
 * DatesMainFragment, which is resolved from its provider on each get() call and handed to the
 * static provide method.
 */
package com.prilaren.dates.datessdk.experiences.browse.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatesMainFragmentModule_ProvideCategoriesSectionAdapterViewFactory
    implements Factory<CategoriesSectionAdapter.Fragment> {
  private final DatesMainFragmentModule module;

  private final Provider<DatesMainFragment> fragmentProvider;

  public DatesMainFragmentModule_ProvideCategoriesSectionAdapterViewFactory(
      DatesMainFragmentModule module, Provider<DatesMainFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CategoriesSectionAdapter.Fragment get() {
    // The fragment is fetched on every call, with nothing stored between calls.
    return provideCategoriesSectionAdapterView(module, fragmentProvider.get());
  }

  public static DatesMainFragmentModule_ProvideCategoriesSectionAdapterViewFactory create(
      DatesMainFragmentModule module, Provider<DatesMainFragment> fragmentProvider) {
    return new DatesMainFragmentModule_ProvideCategoriesSectionAdapterViewFactory(
        module, fragmentProvider);
  }

  public static CategoriesSectionAdapter.Fragment provideCategoriesSectionAdapterView(
      DatesMainFragmentModule instance, DatesMainFragment fragment) {
    // A null returned by the module method becomes a NullPointerException here, so the adapter
    // never receives a null view from this path.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCategoriesSectionAdapterView(fragment));
  }
}
