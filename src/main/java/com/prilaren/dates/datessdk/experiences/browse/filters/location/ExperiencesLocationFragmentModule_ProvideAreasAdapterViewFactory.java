/*
 * Turns ExperiencesLocationFragmentModule.provideAreasAdapterView into a Dagger Factory for
 * AreasAdapter.Fragment. Each get() takes the current ExperiencesLocationFragment from
 * fragmentProvider and lets the module decide which object serves as the adapter's view.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters.location;

import com.prilaren.dates.datessdk.experiences.browse.filters.adapters.AreasAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperiencesLocationFragmentModule_ProvideAreasAdapterViewFactory implements Factory<AreasAdapter.Fragment> {
  private final ExperiencesLocationFragmentModule module;

  private final Provider<ExperiencesLocationFragment> fragmentProvider;

  public ExperiencesLocationFragmentModule_ProvideAreasAdapterViewFactory(
      ExperiencesLocationFragmentModule module,
      Provider<ExperiencesLocationFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AreasAdapter.Fragment get() {
    // Nothing is stored between calls; both the fragment and the module's answer are obtained anew
    // on every get().
    return provideAreasAdapterView(module, fragmentProvider.get());
  }

  public static ExperiencesLocationFragmentModule_ProvideAreasAdapterViewFactory create(
      ExperiencesLocationFragmentModule module,
      Provider<ExperiencesLocationFragment> fragmentProvider) {
    return new ExperiencesLocationFragmentModule_ProvideAreasAdapterViewFactory(module, fragmentProvider);
  }

  public static AreasAdapter.Fragment provideAreasAdapterView(ExperiencesLocationFragmentModule instance,
      ExperiencesLocationFragment fragment) {
    // A null from the module method fails here with a NullPointerException instead of reaching
    // whoever needs the view.
    return Preconditions.checkNotNullFromProvides(instance.provideAreasAdapterView(fragment));
  }
}
