/*
 * Turns the module's provideCheckListAdapterView into a Factory whose get() works without
 * arguments, holding the module and a fragment provider rather than any fragment itself.
 */
package com.prilaren.preferences.dataCollection.checkList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the CheckListAdapter.Fragment view that CheckListAdapter_Factory needs. It passes the
 * CheckListFragment from fragmentProvider to the module's provideCheckListAdapterView.
 */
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
    // The fragment is read from the provider on every call rather than kept, so this factory
    // stores no CheckListFragment between calls.
    return provideCheckListAdapterView(module, fragmentProvider.get());
  }

  public static CheckListFragmentModule_ProvideCheckListAdapterViewFactory create(
      CheckListFragmentModule module, Provider<CheckListFragment> fragmentProvider) {
    // Does the same as the public constructor, giving a static entry point.
    return new CheckListFragmentModule_ProvideCheckListAdapterViewFactory(module, fragmentProvider);
  }

  public static CheckListAdapter.Fragment provideCheckListAdapterView(
      CheckListFragmentModule instance, CheckListFragment fragment) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of passing null on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckListAdapterView(fragment));
  }
}
