package com.prilaren.preferences.dataCollection.checkList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CheckListAdapter through CheckListFragmentModule.provideDebugMenuListAdapter, passing
 * it the CheckListFragment from fragmentProvider.
 */
public final class CheckListFragmentModule_ProvideDebugMenuListAdapterFactory implements Factory<CheckListAdapter> {
  private final CheckListFragmentModule module;

  private final Provider<CheckListFragment> fragmentProvider;

  public CheckListFragmentModule_ProvideDebugMenuListAdapterFactory(CheckListFragmentModule module,
      Provider<CheckListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CheckListAdapter get() {
    return provideDebugMenuListAdapter(module, fragmentProvider.get());
  }

  public static CheckListFragmentModule_ProvideDebugMenuListAdapterFactory create(
      CheckListFragmentModule module, Provider<CheckListFragment> fragmentProvider) {
    return new CheckListFragmentModule_ProvideDebugMenuListAdapterFactory(module, fragmentProvider);
  }

  /**
   * The module method must not return null. checkNotNullFromProvides throws NullPointerException
   * rather than let null into the graph.
   */
  public static CheckListAdapter provideDebugMenuListAdapter(CheckListFragmentModule instance,
      CheckListFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideDebugMenuListAdapter(fragment));
  }
}
