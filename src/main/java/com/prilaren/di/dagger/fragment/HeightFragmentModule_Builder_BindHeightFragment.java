/*
 * Registers the height fragment with dagger.android by declaring a subcomponent that installs
 * HeightFragmentModule and putting its factory into the class-keyed injector map, so a
 * HeightFragment can be injected with bindings built around that instance.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.newOnboardingV2.height.HeightFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = HeightFragmentModule_Builder_BindHeightFragment.HeightFragmentSubcomponent.class
)
public abstract class HeightFragmentModule_Builder_BindHeightFragment {
  private HeightFragmentModule_Builder_BindHeightFragment() {}

  /**
   * The map key must match the fragment's exact runtime class for lookup to find this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(HeightFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HeightFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = HeightFragmentModule.class)
  public interface HeightFragmentSubcomponent extends AndroidInjector<HeightFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HeightFragment> {}
  }
}
