/*
 * Builds CheckListAdapter instances by constructor injection. get takes a
 * CheckListAdapter.Fragment from the held provider on every call and passes it to newInstance, so
 * each call yields a new adapter.
 */
package com.prilaren.filters.dataCollection.checkList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckListAdapter_Factory implements Factory<CheckListAdapter> {
  private final Provider<CheckListAdapter.Fragment> viewProvider;

  public CheckListAdapter_Factory(Provider<CheckListAdapter.Fragment> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public CheckListAdapter get() {
    return newInstance(viewProvider.get());
  }

  public static CheckListAdapter_Factory create(Provider<CheckListAdapter.Fragment> viewProvider) {
    return new CheckListAdapter_Factory(viewProvider);
  }

  /**
   * Usable without a provider when the view is already at hand.
   */
  public static CheckListAdapter newInstance(CheckListAdapter.Fragment view) {
    return new CheckListAdapter(view);
  }
}
