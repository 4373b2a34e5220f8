/*
 * Declares a Dagger module that registers a subcomponent for injecting
 * ExperiencesLocationFragment, configured by ExperiencesLocationFragmentModule. The subcomponent's
 * Factory is bound into a map keyed by the fragment class. dagger.android uses that map to find
 * the injector factory when the fragment is injected.
 */
package com.prilaren.experiences.browse.Location.location;

import com.prilaren.experiences.browse.filters.location.ExperiencesLocationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ExperiencesLocationFragmentModule_Builder_BindExperiencesLocationFragment.ExperiencesLocationFragmentSubcomponent.class)
public abstract class ExperiencesLocationFragmentModule_Builder_BindExperiencesLocationFragment {
  private ExperiencesLocationFragmentModule_Builder_BindExperiencesLocationFragment() {}

  @Binds
  @ClassKey(ExperiencesLocationFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExperiencesLocationFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = ExperiencesLocationFragmentModule.class)
  public interface ExperiencesLocationFragmentSubcomponent extends AndroidInjector<ExperiencesLocationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExperiencesLocationFragment> {}
  }
}
