/*
 * Registers a Dagger subcomponent factory for ExperienceAccountActivity in the multibound map
 * keyed by class, so that activity is injected from ExperienceAccountActivityModule's bindings.
 */
package com.prilaren.experiences.purchased.account;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents =
      ExperienceAccountActivityModule_Builder_BindExperienceAccountActivity
          .ExperienceAccountActivitySubcomponent.class
)
public abstract class ExperienceAccountActivityModule_Builder_BindExperienceAccountActivity {
  /**
   * The private constructor means the module is never instantiated; Dagger reads only its
   * annotations.
   */
  private ExperienceAccountActivityModule_Builder_BindExperienceAccountActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ExperienceAccountActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExperienceAccountActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules =  {
      ExperienceAccountActivityModule.class
    }
  )
  public interface ExperienceAccountActivitySubcomponent extends AndroidInjector<ExperienceAccountActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExperienceAccountActivity> {}
  }
}
