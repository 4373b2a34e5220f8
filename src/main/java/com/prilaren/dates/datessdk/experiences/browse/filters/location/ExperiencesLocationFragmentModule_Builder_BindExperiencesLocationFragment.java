/*
 * Registers ExperiencesLocationFragment for dagger.android injection. The module declares a
 * subcomponent built from ExperiencesLocationFragmentModule and puts that subcomponent's factory
 * into a map keyed by the fragment class.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters.location;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ExperiencesLocationFragmentModule_Builder_BindExperiencesLocationFragment.ExperiencesLocationFragmentSubcomponent.class)
public abstract class ExperiencesLocationFragmentModule_Builder_BindExperiencesLocationFragment {
  private ExperiencesLocationFragmentModule_Builder_BindExperiencesLocationFragment() {}

  /**
   * The ClassKey entry is how AndroidInjector lookup finds this factory for an
   * ExperiencesLocationFragment. A second map binding with the same class key would conflict.
   */
  @Binds
  @IntoMap
  @ClassKey(ExperiencesLocationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExperiencesLocationFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = ExperiencesLocationFragmentModule.class)
  public interface ExperiencesLocationFragmentSubcomponent extends AndroidInjector<ExperiencesLocationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExperiencesLocationFragment> {}
  }
}
