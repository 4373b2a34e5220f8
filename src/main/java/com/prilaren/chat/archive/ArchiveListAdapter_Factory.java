/*
 * Builds a new ArchiveListAdapter on each get call, passing it the ArchiveListAdapter.Activity
 * taken from the stored provider. newInstance skips the provider when a caller already holds that
 * value.
 */
package com.prilaren.chat.archive;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArchiveListAdapter_Factory implements Factory<ArchiveListAdapter> {
  private final Provider<ArchiveListAdapter.Activity> viewProvider;

  public ArchiveListAdapter_Factory(Provider<ArchiveListAdapter.Activity> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ArchiveListAdapter get() {
    return newInstance(viewProvider.get());
  }

  public static ArchiveListAdapter_Factory create(
      Provider<ArchiveListAdapter.Activity> viewProvider) {
    return new ArchiveListAdapter_Factory(viewProvider);
  }

  /**
   * The value passed here is the adapter's only constructor argument.
   */
  public static ArchiveListAdapter newInstance(ArchiveListAdapter.Activity view) {
    return new ArchiveListAdapter(view);
  }
}
