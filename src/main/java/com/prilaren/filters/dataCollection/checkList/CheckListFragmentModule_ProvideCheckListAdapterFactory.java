/*
 * Supplies a CheckListAdapter by passing the fragment from the held provider to
 * CheckListFragmentModule.provideCheckListAdapter. get delegates to the static helper, which
 * rejects a null result, so get never returns null.
 */
package com.prilaren.filters.dataCollection.checkList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckListFragmentModule_ProvideCheckListAdapterFactory implements Factory<CheckListAdapter> {
  private final CheckListFragmentModule module;

  private final Provider<CheckListFragment> fragmentProvider;

  public CheckListFragmentModule_ProvideCheckListAdapterFactory(CheckListFragmentModule module,
      Provider<CheckListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CheckListAdapter get() {
    return provideCheckListAdapter(module, fragmentProvider.get());
  }

  public static CheckListFragmentModule_ProvideCheckListAdapterFactory create(
      CheckListFragmentModule module, Provider<CheckListFragment> fragmentProvider) {
    return new CheckListFragmentModule_ProvideCheckListAdapterFactory(module, fragmentProvider);
  }

  public static CheckListAdapter provideCheckListAdapter(CheckListFragmentModule instance,
      CheckListFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    // This makes a broken provides method fail when the adapter is created rather than later,
    // inside the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckListAdapter(fragment));
  }
}
