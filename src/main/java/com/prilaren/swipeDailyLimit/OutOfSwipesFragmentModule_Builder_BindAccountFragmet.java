/*
 * Registers a subcomponent factory for OutOfDailySwipesFragment in the class-keyed map of
 * AndroidInjector factories, and includes OutOfSwipesFragmentModule in that subcomponent's graph.
 */
package com.prilaren.swipeDailyLimit;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = OutOfSwipesFragmentModule_Builder_BindAccountFragmet.OutOfDailySwipesFragmentSubcomponent.class
)
public abstract class OutOfSwipesFragmentModule_Builder_BindAccountFragmet {
  private OutOfSwipesFragmentModule_Builder_BindAccountFragmet() {}

  /**
   * Under the key OutOfDailySwipesFragment.class, a lookup by the fragment's class finds this
   * factory, and a second map entry with the same key would conflict.
   */
  @Binds
  @IntoMap
  @ClassKey(OutOfDailySwipesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OutOfDailySwipesFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = OutOfSwipesFragmentModule.class
  )
  public interface OutOfDailySwipesFragmentSubcomponent extends AndroidInjector<OutOfDailySwipesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OutOfDailySwipesFragment> {
    }
  }
}
