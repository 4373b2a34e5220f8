package com.prilaren.settings;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module declares the SettingsFragmentSubcomponent that can be injected in the DependencyInjection graph.
 */
@dagger.Module(
        subcomponents = { SettingsFragmentModule_Builder_BindSettingsFragmet.SettingsFragmentSubcomponent.class }
)
public abstract class SettingsFragmentModule_Builder_BindSettingsFragmet {

  // The private constructor blocks instantiation because only the annotations are read. The map
  // binding below is how an injector for SettingsFragment is found by fragment class.
  private SettingsFragmentModule_Builder_BindSettingsFragmet() {}

  /**
   * The SettingsFragmentSubcomponent creates a Subcomponent from this module.
   */
  @Subcomponent(modules = SettingsFragmentModule.class)
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    // <SettingsFragment> is the type that will be injected in the future.

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
  }

  // Puts the Subcomponent factory into the injector map, keyed by the fragment class it is responsible for.
  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory factory);
}
