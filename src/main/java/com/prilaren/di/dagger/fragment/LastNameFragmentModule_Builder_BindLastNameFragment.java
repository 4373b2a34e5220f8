/*
 * Registers LastNameFragment for dagger.android injection. A subcomponent injects it with
 * LastNameFragmentModule, and that subcomponent's factory is put in the injector factory map under
 * the LastNameFragment.class key.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.newOnboardingV2.lastName.LastNameFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module binds {@link LastNameFragment}
 */
@dagger.Module(
    subcomponents = LastNameFragmentModule_Builder_BindLastNameFragment.LastNameFragmentSubcomponent.class)
public abstract class LastNameFragmentModule_Builder_BindLastNameFragment {
  /**
   * The private constructor keeps this abstract module from being instantiated or subclassed
   * outside the class.
   */
  private LastNameFragmentModule_Builder_BindLastNameFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LastNameFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LastNameFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = LastNameFragmentModule.class)
  public interface LastNameFragmentSubcomponent extends AndroidInjector<LastNameFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LastNameFragment> {}
  }
}
