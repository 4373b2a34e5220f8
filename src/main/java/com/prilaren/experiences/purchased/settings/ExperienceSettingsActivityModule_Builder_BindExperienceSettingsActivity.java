/*
 * Lets an ExperienceSettingsActivity be injected by class lookup: the factory of the subcomponent
 * below, which takes its bindings from ExperienceSettingsActivityModule, is entered in a map under
 * ExperienceSettingsActivity.class.
 */
package com.prilaren.experiences.purchased.settings;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ExperienceSettingsActivityModule_Builder_BindExperienceSettingsActivity.ExperienceSettingsActivitySubcomponent.class)
public abstract class ExperienceSettingsActivityModule_Builder_BindExperienceSettingsActivity {
  /**
   * The private constructor stops instances being made; the class only carries the binding and the
   * subcomponent declarations.
   */
  private ExperienceSettingsActivityModule_Builder_BindExperienceSettingsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ExperienceSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExperienceSettingsActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = ExperienceSettingsActivityModule.class
  )
  public interface ExperienceSettingsActivitySubcomponent extends AndroidInjector<ExperienceSettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExperienceSettingsActivity> {
    }
  }
}
