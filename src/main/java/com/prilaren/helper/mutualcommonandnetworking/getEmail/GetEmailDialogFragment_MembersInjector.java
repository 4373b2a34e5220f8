/*
 * Dagger members injector for GetEmailDialogFragment. It keeps three providers, and each call to
 * injectMembers pulls one value from each and assigns the presenter, interactor and pref fields
 * directly, in that order. The static inject methods set a single field from a value the caller
 * already holds, so the fields must not be private.
 */
package com.prilaren.helper.mutualcommonandnetworking.getEmail;

import android.content.SharedPreferences;

import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetEmailDialogFragment_MembersInjector implements MembersInjector<GetEmailDialogFragment> {
  private final Provider<GetEmailPresenter> presenterProvider;

  private final Provider<MelviNiaInteractor> interactorProvider;

  private final Provider<SharedPreferences> prefProvider;

  public GetEmailDialogFragment_MembersInjector(Provider<GetEmailPresenter> presenterProvider,
      Provider<MelviNiaInteractor> interactorProvider,
      Provider<SharedPreferences> prefProvider) {
    this.presenterProvider = presenterProvider;
    this.interactorProvider = interactorProvider;
    this.prefProvider = prefProvider;
  }

  /**
   * Same result as calling the constructor; this is the entry point the component uses.
   */
  public static MembersInjector<GetEmailDialogFragment> create(
      Provider<GetEmailPresenter> presenterProvider,
      Provider<MelviNiaInteractor> interactorProvider,
      Provider<SharedPreferences> prefProvider) {
    return new GetEmailDialogFragment_MembersInjector(presenterProvider, interactorProvider, prefProvider);
  }

  @Override
  public void injectMembers(GetEmailDialogFragment instance) {
    // Each injection calls get on every provider again, so whether the fragment shares an instance
    // depends on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectPresenter(GetEmailDialogFragment instance, GetEmailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectInteractor(GetEmailDialogFragment instance,
      MelviNiaInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectPref(GetEmailDialogFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
