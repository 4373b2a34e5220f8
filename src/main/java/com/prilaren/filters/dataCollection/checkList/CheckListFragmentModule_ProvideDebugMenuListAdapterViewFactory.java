/*
 * Supplies the CheckListAdapter.Fragment that CheckListAdapter_Factory needs, by handing the
 * fragment from the held provider to CheckListFragmentModule.provideDebugMenuListAdapterView. The
 * result is null-checked before get returns it, so a module method that returns null fails here
 * with an exception.
 */
package com.prilaren.filters.dataCollection.checkList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckListFragmentModule_ProvideDebugMenuListAdapterViewFactory implements Factory<CheckListAdapter.Fragment> {
  private final CheckListFragmentModule module;

  private final Provider<CheckListFragment> fragmentProvider;

  public CheckListFragmentModule_ProvideDebugMenuListAdapterViewFactory(
      CheckListFragmentModule module, Provider<CheckListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CheckListAdapter.Fragment get() {
    // A fragment is requested from the provider on each call, while the module object stays fixed
    // from construction.
    return provideDebugMenuListAdapterView(module, fragmentProvider.get());
  }

  public static CheckListFragmentModule_ProvideDebugMenuListAdapterViewFactory create(
      CheckListFragmentModule module, Provider<CheckListFragment> fragmentProvider) {
    return new CheckListFragmentModule_ProvideDebugMenuListAdapterViewFactory(module, fragmentProvider);
  }

  public static CheckListAdapter.Fragment provideDebugMenuListAdapterView(
      CheckListFragmentModule instance, CheckListFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideDebugMenuListAdapterView(fragment));
  }
}
