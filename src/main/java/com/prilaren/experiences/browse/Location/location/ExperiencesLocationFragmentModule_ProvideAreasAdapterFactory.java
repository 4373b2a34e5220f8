/*
 * Supplies an AreasAdapter by calling ExperiencesLocationFragmentModule.provideAreasAdapter with a
 * fragment taken from the stored provider. get() resolves the fragment on each call and passes it,
 * with the module, to the static provideAreasAdapter. That method calls the module and checks the
 * result. No adapter is cached here.
 */
package com.prilaren.experiences.browse.Location.location;

import com.prilaren.experiences.browse.filters.adapters.AreasAdapter;
import com.prilaren.experiences.browse.filters.location.ExperiencesLocationFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    return provideAreasAdapter(module, fragmentProvider.get());
  }

  public static ExperiencesLocationFragmentModule_ProvideAreasAdapterFactory create(
      ExperiencesLocationFragmentModule module,
      Provider<ExperiencesLocationFragment> fragmentProvider) {
    return new ExperiencesLocationFragmentModule_ProvideAreasAdapterFactory(module, fragmentProvider);
  }

  public static AreasAdapter provideAreasAdapter(ExperiencesLocationFragmentModule instance,
      ExperiencesLocationFragment fragment) {
    // A null from the module method is never passed on: checkNotNull throws a NullPointerException
    // with this message, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideAreasAdapter(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
