/*
 * Registers a factory for ExperiencesFiltersFragment injectors in a Dagger map keyed by class, so
 * dagger.android can find it from the fragment's class when the fragment is injected. The nested
 * subcomponent installs ExperiencesFiltersFragmentModule, so that module's bindings exist only
 * within this fragment's graph.
 */
package com.prilaren.experiences.browse.filters;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
        ExperiencesFiltersFragmentModule_Builder_BindExperiencesFiltersFragment.ExperiencesFiltersFragmentSubcomponent.class)
public abstract class ExperiencesFiltersFragmentModule_Builder_BindExperiencesFiltersFragment {
  /**
   * The private constructor means the class is never instantiated and serves only as a container
   * for abstract binding declarations.
   */
  private ExperiencesFiltersFragmentModule_Builder_BindExperiencesFiltersFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ExperiencesFiltersFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExperiencesFiltersFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = ExperiencesFiltersFragmentModule.class)
  public interface ExperiencesFiltersFragmentSubcomponent
      extends AndroidInjector<ExperiencesFiltersFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExperiencesFiltersFragment> {}
  }
}
