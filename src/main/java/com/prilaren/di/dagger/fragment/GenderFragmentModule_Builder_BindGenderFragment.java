/*
 * Registers GenderFragment for dagger.android injection through a subcomponent built from
 * GenderFragmentModule. The subcomponent's factory is placed in the injector factory map under
 * GenderFragment.class.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.newOnboardingV2.gender.GenderFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module binds {@link GenderFragment}
 */
@dagger.Module(
    subcomponents = GenderFragmentModule_Builder_BindGenderFragment.GenderFragmentSubcomponent.class)
public abstract class GenderFragmentModule_Builder_BindGenderFragment {
  private GenderFragmentModule_Builder_BindGenderFragment() {}

  /**
   * One map entry from GenderFragment.class to the subcomponent factory; Dagger rejects a second
   * binding under the same key as a duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(GenderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GenderFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = GenderFragmentModule.class)
  public interface GenderFragmentSubcomponent extends AndroidInjector<GenderFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GenderFragment> {}
  }
}
