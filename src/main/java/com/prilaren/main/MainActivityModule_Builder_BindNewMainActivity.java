/*
 * Registers a subcomponent for NewMainActivity in the Android injector map. The ClassKey binding
 * maps the activity's class to the subcomponent factory, and that subcomponent takes its bindings
 * from MainActivityModule.
 */
package com.prilaren.main;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule_Builder_BindNewMainActivity.NewMainActivitySubcomponent.class)
public abstract class MainActivityModule_Builder_BindNewMainActivity {
  /**
   * The private constructor keeps this module from being instantiated, since Dagger only reads its
   * annotations.
   */
  private MainActivityModule_Builder_BindNewMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NewMainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewMainActivitySubcomponent.Factory builder);

  @Subcomponent(modules = MainActivityModule.class)
  public interface NewMainActivitySubcomponent extends AndroidInjector<NewMainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewMainActivity> {}
   }
}
