/*
 * Members injector for ReconnectInstagramDialogFragment. Each injectMembers call asks
 * presenterProvider for a presenter and stores it in the fragment's lateinit presenter field.
 */
package com.prilaren.library.instagram;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReconnectInstagramDialogFragment_MembersInjector implements MembersInjector<ReconnectInstagramDialogFragment> {
  private final Provider<ReconnectInstagramPresenter> presenterProvider;

  public ReconnectInstagramDialogFragment_MembersInjector(
      Provider<ReconnectInstagramPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReconnectInstagramDialogFragment> create(
      Provider<ReconnectInstagramPresenter> presenterProvider) {
    return new ReconnectInstagramDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReconnectInstagramDialogFragment instance) {
    // The provider is asked again on every call, so whether dialogs share a presenter depends on
    // how the presenter is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReconnectInstagramDialogFragment instance,
      ReconnectInstagramPresenter presenter) {
    instance.presenter = presenter;
  }
}
