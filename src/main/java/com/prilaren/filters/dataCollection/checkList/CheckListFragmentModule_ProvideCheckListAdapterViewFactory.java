/*
 * Supplies the CheckListAdapter.Fragment that CheckListAdapter_Factory needs, by handing the
 * fragment from the held provider to CheckListFragmentModule.provideCheckListAdapterView. The
 * result is null-checked before get returns it, so a module method that returns null fails here
 * with an exception.
 */
package com.prilaren.filters.dataCollection.checkList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckListFragmentModule_ProvideCheckListAdapterViewFactory implements Factory<CheckListAdapter.Fragment> {
  private final CheckListFragmentModule module;

  private final Provider<CheckListFragment> fragmentProvider;

  public CheckListFragmentModule_ProvideCheckListAdapterViewFactory(
      CheckListFragmentModule module, Provider<CheckListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CheckListAdapter.Fragment get() {
    // A fragment is requested from the provider on each call, while the module object stays fixed
    // from construction.
    return provideCheckListAdapterView(module, fragmentProvider.get());
  }

  public static CheckListFragmentModule_ProvideCheckListAdapterViewFactory create(
      CheckListFragmentModule module, Provider<CheckListFragment> fragmentProvider) {
    return new CheckListFragmentModule_ProvideCheckListAdapterViewFactory(module, fragmentProvider);
  }

  public static CheckListAdapter.Fragment provideCheckListAdapterView(
      CheckListFragmentModule instance, CheckListFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideCheckListAdapterView(fragment));
  }
}
