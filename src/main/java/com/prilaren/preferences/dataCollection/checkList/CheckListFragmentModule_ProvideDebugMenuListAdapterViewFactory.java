package com.prilaren.preferences.dataCollection.checkList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the CheckListAdapter.Fragment view that CheckListAdapter_Factory needs. It passes the
 * CheckListFragment from fragmentProvider to the module's provideDebugMenuListAdapterView.
 */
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
    return provideDebugMenuListAdapterView(module, fragmentProvider.get());
  }

  public static CheckListFragmentModule_ProvideDebugMenuListAdapterViewFactory create(
      CheckListFragmentModule module, Provider<CheckListFragment> fragmentProvider) {
    return new CheckListFragmentModule_ProvideDebugMenuListAdapterViewFactory(module, fragmentProvider);
  }

  /**
   * A null return from the module method fails here with NullPointerException, not later inside
   * the adapter.
   */
  public static CheckListAdapter.Fragment provideDebugMenuListAdapterView(
      CheckListFragmentModule instance, CheckListFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideDebugMenuListAdapterView(fragment));
  }
}
