/*
 * Exposes ExperiencesLocationFragmentModule's provideAreasAdapter method as a Dagger Factory.
 * get() resolves the current ExperiencesLocationFragment, passes it to the module, and returns the
 * adapter the module builds.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters.location;

import com.prilaren.dates.datessdk.experiences.browse.filters.adapters.AreasAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperiencesLocationFragmentModule_ProvideAreasAdapterFactory implements Factory<AreasAdapter> {
  private final ExperiencesLocationFragmentModule module;

  private final Provider<ExperiencesLocationFragment> fragmentProvider;

  public ExperiencesLocationFragmentModule_ProvideAreasAdapterFactory(
      ExperiencesLocationFragmentModule module,
      Provider<ExperiencesLocationFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AreasAdapter get() {
    // The fragment is fetched on every call, so each get() asks the module again rather than
    // reusing an earlier adapter.
    return provideAreasAdapter(module, fragmentProvider.get());
  }

  public static ExperiencesLocationFragmentModule_ProvideAreasAdapterFactory create(
      ExperiencesLocationFragmentModule module,
      Provider<ExperiencesLocationFragment> fragmentProvider) {
    return new ExperiencesLocationFragmentModule_ProvideAreasAdapterFactory(module, fragmentProvider);
  }

  public static AreasAdapter provideAreasAdapter(ExperiencesLocationFragmentModule instance,
      ExperiencesLocationFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null adapter.
    return Preconditions.checkNotNullFromProvides(instance.provideAreasAdapter(fragment));
  }
}
