/*
 * Declares a module that registers a subcomponent factory in a map keyed by
 * CheckListFragment.class, and that subcomponent's graph is built from CheckListFragmentModule.
 * Looking up the fragment's class in that map yields the factory that creates an injector for one
 * fragment instance.
 */
package com.prilaren.filters.dataCollection.checkList;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CheckListFragmentModule_Builder_BindCheckListFragment.CheckListFragmentSubcomponent.class)
public abstract class CheckListFragmentModule_Builder_BindCheckListFragment {
  private CheckListFragmentModule_Builder_BindCheckListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CheckListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CheckListFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = CheckListFragmentModule.class)
  public interface CheckListFragmentSubcomponent extends AndroidInjector<CheckListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CheckListFragment> {}
  }
}
