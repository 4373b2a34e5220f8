/*
 * Each get() asks fragmentProvider for a CheckListFragment, passes it to the module, and returns
 * the result only if it is non-null. The module instance and the provider are both fixed at
 * construction, and the static provideCheckListAdapter offers the same path without a factory
 * object.
 */
package com.prilaren.preferences.dataCollection.checkList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CheckListAdapter through CheckListFragmentModule.provideCheckListAdapter, passing
 * it the CheckListFragment from fragmentProvider.
 */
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
    // A fragment is fetched from the provider on every call. Whether it is the same fragment each
    // time is up to that provider.
    return provideCheckListAdapter(module, fragmentProvider.get());
  }

  public static CheckListFragmentModule_ProvideCheckListAdapterFactory create(
      CheckListFragmentModule module, Provider<CheckListFragment> fragmentProvider) {
    return new CheckListFragmentModule_ProvideCheckListAdapterFactory(module, fragmentProvider);
  }

  public static CheckListAdapter provideCheckListAdapter(CheckListFragmentModule instance,
      CheckListFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out a null adapter.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckListAdapter(fragment));
  }
}
