/*
 * Registers a factory for FilteredExperiencesActivity injectors in a Dagger map keyed by class, so
 * dagger.android can find it from the activity's class when the activity is injected. The nested
 * subcomponent installs FilteredExperiencesActivityModule, so that module's bindings exist only
 * inside this activity's own graph.
 */
package com.prilaren.experiences.browse.filteredExperiences;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
        FilteredExperiencesActivityModule_Builder_BindFilteredExperiencesActivity.FilteredExperiencesActivitySubcomponent.class)
public abstract class FilteredExperiencesActivityModule_Builder_BindFilteredExperiencesActivity {
  /**
   * The private constructor means the class is never instantiated and serves only as a holder for
   * abstract binding declarations.
   */
  private FilteredExperiencesActivityModule_Builder_BindFilteredExperiencesActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FilteredExperiencesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FilteredExperiencesActivitySubcomponent.Factory builder);

  @Subcomponent(modules = FilteredExperiencesActivityModule.class)
  public interface FilteredExperiencesActivitySubcomponent
      extends AndroidInjector<FilteredExperiencesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilteredExperiencesActivity> {}
  }
}
