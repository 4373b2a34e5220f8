/*
 * Supplies a CheckListAdapter by passing the fragment from the held provider to
 * CheckListFragmentModule.provideDebugMenuListAdapter. get delegates to the static helper, which
 * rejects a null result, so get never returns null.
 */
package com.prilaren.filters.dataCollection.checkList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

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

  public static CheckListAdapter provideDebugMenuListAdapter(CheckListFragmentModule instance,
      CheckListFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    // This makes a broken provides method fail when the adapter is created rather than later,
    // inside the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideDebugMenuListAdapter(fragment));
  }
}
