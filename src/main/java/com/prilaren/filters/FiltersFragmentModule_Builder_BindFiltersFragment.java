/*
 * Registers a Dagger subcomponent for FiltersFragment that uses FiltersFragmentModule. It binds
 * that subcomponent's factory into the class-keyed map of AndroidInjector factories, so
 * dagger.android can look up the injector for a FiltersFragment at runtime.
 */
package com.prilaren.filters;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FiltersFragmentModule_Builder_BindFiltersFragment.FiltersFragmentSubcomponent.class)
public abstract class FiltersFragmentModule_Builder_BindFiltersFragment {
  private FiltersFragmentModule_Builder_BindFiltersFragment() {}

  /**
   * The ClassKey must name the fragment class being injected, because dagger.android finds the
   * factory by the instance's class in this map.
   */
  @Binds
  @IntoMap
  @ClassKey(FiltersFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FiltersFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FiltersFragmentModule.class)
  public interface FiltersFragmentSubcomponent extends AndroidInjector<FiltersFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FiltersFragment> {}
  }
}
