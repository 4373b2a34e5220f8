/*
 * Registers FirstNameFragment for dagger.android injection. A subcomponent injects the fragment
 * using FirstNameFragmentModule, and its factory is added to the injector factory map under
 * FirstNameFragment.class, which is the key used when that fragment requests injection.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.newOnboardingV2.firstName.FirstNameFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module binds {@link FirstNameFragment}
 */
@dagger.Module(
    subcomponents = FirstNameFragmentModule_Builder_BindFirstNameFragment.FirstNameFragmentSubcomponent.class)
public abstract class FirstNameFragmentModule_Builder_BindFirstNameFragment {
  /**
   * The private constructor keeps this abstract module from being instantiated or subclassed
   * outside the class; Dagger reads only its annotations.
   */
  private FirstNameFragmentModule_Builder_BindFirstNameFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FirstNameFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FirstNameFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FirstNameFragmentModule.class)
  public interface FirstNameFragmentSubcomponent extends AndroidInjector<FirstNameFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FirstNameFragment> {}
  }
}
