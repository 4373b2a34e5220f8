/*
 * Declares the Dagger subcomponent that injects WelcomeActivity and binds its factory into the
 * class-keyed injector map. This lets dagger.android find the injector from an activity's class
 * and build it with WelcomeActivityModule's bindings.
 */
package com.prilaren.welcome;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = WelcomeActivityModule_Builder_BindWelcomeActivity.WelcomeActivitySubcomponent.class
)
public abstract class WelcomeActivityModule_Builder_BindWelcomeActivity {
  /**
   * The constructor is private because only the annotations and the abstract binding are used.
   */
  private WelcomeActivityModule_Builder_BindWelcomeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(WelcomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WelcomeActivitySubcomponent.Factory builder);

  @Subcomponent(modules = WelcomeActivityModule.class)
  public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WelcomeActivity> {}
  }
}
