/*
 * Registers MutualUpSettingsFragment for Dagger's Android injection. The binding adds the
 * subcomponent's Factory to a map keyed by the fragment class, and the subcomponent, built with
 * MutualUpSettingsFragmentModule, performs the fragment's injection.
 */
package com.prilaren.mutualUpSettings;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = MutualUpSettingsFragmentModule_Builder_BindSettingsFragment.MutualUpSettingsFragmentSubcomponent.class
)
public abstract class MutualUpSettingsFragmentModule_Builder_BindSettingsFragment {
  private MutualUpSettingsFragmentModule_Builder_BindSettingsFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(MutualUpSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MutualUpSettingsFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = MutualUpSettingsFragmentModule.class
  )
  public interface MutualUpSettingsFragmentSubcomponent extends AndroidInjector<MutualUpSettingsFragment> {
    /**
     * The Factory takes the fragment instance and returns the subcomponent that injects it. This
     * is how the module's bindings get that fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MutualUpSettingsFragment> {
    }
  }
}
