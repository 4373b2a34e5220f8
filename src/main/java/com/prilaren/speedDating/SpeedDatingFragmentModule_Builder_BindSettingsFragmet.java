package com.prilaren.speedDating;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module declares the SpeedDatingFragmentSubcomponent that can be injected in the DependencyInjection graph.
 */
@dagger.Module(
        subcomponents = { SpeedDatingFragmentModule_Builder_BindSettingsFragmet.SpeedDatingFragmentSubcomponent.class }
)
public abstract class SpeedDatingFragmentModule_Builder_BindSettingsFragmet {

  // The class is never instantiated. Despite its name, the subcomponent binds SpeedDatingFragment
  // and installs SpeedDatingFragmentModule, and the map binding below lets its injector be found
  // by fragment class.
  private SpeedDatingFragmentModule_Builder_BindSettingsFragmet() {}

  /**
   * The SpeedDatingFragmentSubcomponent creates a Subcomponent from this module.
   */
  @Subcomponent(modules = SpeedDatingFragmentModule.class)
  public interface SpeedDatingFragmentSubcomponent extends AndroidInjector<SpeedDatingFragment> {
    // <SpeedDatingFragment> is the type that will be injected in the future.

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SpeedDatingFragment> {}
  }

  // Puts the Subcomponent factory into the injector map, keyed by the fragment class it is responsible for.
  @Binds
  @IntoMap
  @ClassKey(SpeedDatingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SpeedDatingFragmentSubcomponent.Factory factory);
}
