/*
 * Sets the presenter and list adapter fields of an ArchiveActivity, taking one value from each
 * provider on every injectMembers call, presenter first.
 */
package com.prilaren.chat.archive;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchiveActivity_MembersInjector implements MembersInjector<ArchiveActivity> {
  private final Provider<ArchivePresenter> presenterProvider;

  private final Provider<ArchiveListAdapter> adapterProvider;

  public ArchiveActivity_MembersInjector(Provider<ArchivePresenter> presenterProvider,
      Provider<ArchiveListAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ArchiveActivity> create(
      Provider<ArchivePresenter> presenterProvider, Provider<ArchiveListAdapter> adapterProvider) {
    return new ArchiveActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ArchiveActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(ArchiveActivity instance, ArchivePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Can be called alone to set only this field; injectMembers calls it after injectPresenter.
   */
  public static void injectAdapter(ArchiveActivity instance, ArchiveListAdapter adapter) {
    instance.adapter = adapter;
  }
}
