/*
 * Registers a Dagger subcomponent that injects SpeedDatingListFragment using the bindings in
 * SpeedDatingListFragmentModule.
 */
package com.prilaren.speedDating.list;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = SpeedDatingListFragmentModule_Builder_BindSettingsFragmet.SpeedDatingListFragmentSubcomponent.class
)
public abstract class SpeedDatingListFragmentModule_Builder_BindSettingsFragmet {
  private SpeedDatingListFragmentModule_Builder_BindSettingsFragmet() {}

  /**
   * Adds the subcomponent's factory to a multibound map keyed by SpeedDatingListFragment.class.
   * dagger.android looks the factory up there when that fragment asks to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(SpeedDatingListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SpeedDatingListFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = SpeedDatingListFragmentModule.class)
  public interface SpeedDatingListFragmentSubcomponent
      extends AndroidInjector<SpeedDatingListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SpeedDatingListFragment> {}
  }
}
