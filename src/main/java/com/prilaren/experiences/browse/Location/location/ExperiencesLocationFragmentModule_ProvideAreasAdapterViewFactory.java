/*
 * Supplies the AreasAdapter.Fragment view by calling
 * ExperiencesLocationFragmentModule.provideAreasAdapterView with the fragment from the stored
 * provider. get() resolves the fragment each time, the static method calls the module, and the
 * result is checked for null. The module decides which object fills the view role; this class only
 * passes the fragment along.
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
    return provideAreasAdapterView(module, fragmentProvider.get());
  }

  public static ExperiencesLocationFragmentModule_ProvideAreasAdapterViewFactory create(
      ExperiencesLocationFragmentModule module,
      Provider<ExperiencesLocationFragment> fragmentProvider) {
    return new ExperiencesLocationFragmentModule_ProvideAreasAdapterViewFactory(module, fragmentProvider);
  }

  public static AreasAdapter.Fragment provideAreasAdapterView(
      ExperiencesLocationFragmentModule instance, ExperiencesLocationFragment fragment) {
    // Throws a NullPointerException with this message if the module returns null, so code that
    // receives the view never gets null.
    return Preconditions.checkNotNull(instance.provideAreasAdapterView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
