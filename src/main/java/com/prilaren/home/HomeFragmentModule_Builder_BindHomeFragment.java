/*
 * Declares a subcomponent for HomeFragment that uses HomeFragmentModule's bindings, and puts its
 * factory into a map keyed by the HomeFragment class. A dagger-android injector lookup by that
 * class then builds the subcomponent and injects the fragment.
 */
package com.prilaren.home;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeFragmentModule_Builder_BindHomeFragment.HomeFragmentSubcomponent.class)
public abstract class HomeFragmentModule_Builder_BindHomeFragment {
  private HomeFragmentModule_Builder_BindHomeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = HomeFragmentModule.class
  )
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {}
  }
}
