/*
 * Fills the presenter field of an existing GetEmailDialogFragment with an object taken from a
 * GetEmailPresenter provider.
 */
package com.prilaren.dialogFragments.getEmail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetEmailDialogFragment_MembersInjector implements MembersInjector<GetEmailDialogFragment> {
  private final Provider<GetEmailPresenter> presenterProvider;

  public GetEmailDialogFragment_MembersInjector(Provider<GetEmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GetEmailDialogFragment> create(
      Provider<GetEmailPresenter> presenterProvider) {
    return new GetEmailDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GetEmailDialogFragment instance) {
    // A presenter is fetched from the provider on every call, so injecting the same fragment twice
    // can replace its presenter with a different object.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GetEmailDialogFragment instance,
      GetEmailPresenter presenter) {
    instance.presenter = presenter;
  }
}
