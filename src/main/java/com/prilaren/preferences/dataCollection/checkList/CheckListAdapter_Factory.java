/*
 * Builds a CheckListAdapter from a CheckListAdapter.Fragment view taken from viewProvider on each
 * get(), so every call returns a new adapter.
 */
package com.prilaren.preferences.dataCollection.checkList;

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
   * Lets a caller that already holds the view skip the provider. It only calls the
   * CheckListAdapter constructor.
   */
  public static CheckListAdapter newInstance(CheckListAdapter.Fragment view) {
    return new CheckListAdapter(view);
  }
}
