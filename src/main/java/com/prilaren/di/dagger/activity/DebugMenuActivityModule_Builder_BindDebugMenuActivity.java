/*
 * Registers injection for DebugMenuActivity. It declares a subcomponent that installs
 * DebugMenuActivityModule, and it binds the subcomponent's factory into the dagger.android map
 * keyed by DebugMenuActivity.class. A lookup for that class then builds the subcomponent, which
 * injects the activity.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.debugMenu.DebugMenuActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = DebugMenuActivityModule_Builder_BindDebugMenuActivity.DebugMenuActivitySubcomponent.class
)
public abstract class DebugMenuActivityModule_Builder_BindDebugMenuActivity {
  private DebugMenuActivityModule_Builder_BindDebugMenuActivity() {}

  /**
   * This contributes one map entry. The key must be unique across every module that feeds the same
   * injector map.
   */
  @Binds
  @IntoMap
  @ClassKey(DebugMenuActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DebugMenuActivitySubcomponent.Factory builder);

  @Subcomponent(modules = DebugMenuActivityModule.class)
  public interface DebugMenuActivitySubcomponent extends AndroidInjector<DebugMenuActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DebugMenuActivity> {}
  }
}
