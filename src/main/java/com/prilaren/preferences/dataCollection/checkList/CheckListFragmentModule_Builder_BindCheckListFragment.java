/*
 * Declares a subcomponent whose module list holds CheckListFragmentModule, and binds that
 * subcomponent's factory into a map keyed by the CheckListFragment class. A lookup by the
 * fragment's class therefore yields the factory that builds its injector.
 */
package com.prilaren.preferences.dataCollection.checkList;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = CheckListFragmentModule_Builder_BindCheckListFragment.CheckListFragmentSubcomponent.class
)
public abstract class CheckListFragmentModule_Builder_BindCheckListFragment {
  /**
   * The private constructor keeps the abstract module from being instantiated, since it only
   * declares bindings.
   */
  private CheckListFragmentModule_Builder_BindCheckListFragment() {}

  /**
   * The wildcard value type lets factories for different classes share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(CheckListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CheckListFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = {
        CheckListFragmentModule.class
    }
  )
  public interface CheckListFragmentSubcomponent extends AndroidInjector<CheckListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CheckListFragment> {}
  }
}
