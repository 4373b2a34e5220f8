/*
 * Creates a dagger.android subcomponent for ExperiencesMainActivity and registers its factory
 * under that activity's class. Injecting that activity then builds the subcomponent, which brings
 * in ExperiencesMainActivityModule.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.experiences.browse.main.ExperiencesMainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ExperiencesMainActivityModule_Builder_BindExperiencesMainActivity.ExperiencesMainActivitySubcomponent.class)
public abstract class ExperiencesMainActivityModule_Builder_BindExperiencesMainActivity {
  private ExperiencesMainActivityModule_Builder_BindExperiencesMainActivity() {}

  /**
   * Dagger rejects a second entry under the same key, so ExperiencesMainActivity can have only
   * this one injector factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ExperiencesMainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExperiencesMainActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ExperiencesMainActivityModule.class)
  public interface ExperiencesMainActivitySubcomponent
      extends AndroidInjector<ExperiencesMainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExperiencesMainActivity> {}
  }
}
