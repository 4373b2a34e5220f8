/*
 * Registers how NewOnboardingMainActivity is injected through dagger.android. The subcomponent's
 * factory is bound into a map keyed by the activity class. The subcomponent installs
 * NewOnboardingMainActivityModule, which holds the activity's own bindings.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.newOnboardingV2.NewOnboardingMainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents =
      NewOnboardingMainActivityModule_Builder_BindNewOnboardingMainActivity.NewOnboardingMainActivitySubcomponent.class
)
public abstract class NewOnboardingMainActivityModule_Builder_BindNewOnboardingMainActivity {
  private NewOnboardingMainActivityModule_Builder_BindNewOnboardingMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NewOnboardingMainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewOnboardingMainActivitySubcomponent.Factory builder);

  /**
   * Each subcomponent built from this factory injects one NewOnboardingMainActivity instance.
   */
  @Subcomponent(modules = NewOnboardingMainActivityModule.class)
  public interface NewOnboardingMainActivitySubcomponent
      extends AndroidInjector<NewOnboardingMainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewOnboardingMainActivity> {}
  }
}
