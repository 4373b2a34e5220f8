package com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth;

import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter and melviNiaHandler fields on an activity that already exists. Both fields
 * must stay non-private so the static setters in this package can assign them.
 */
public final class FireBaseAuthActivity_MembersInjector
    implements MembersInjector<FireBaseAuthActivity> {
  private final Provider<FirebaseAuthPresenter> presenterProvider;

  private final Provider<MelviNiaInteractor> melviNiaHandlerProvider;

  public FireBaseAuthActivity_MembersInjector(
      Provider<FirebaseAuthPresenter> presenterProvider,
      Provider<MelviNiaInteractor> melviNiaHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
  }

  public static MembersInjector<FireBaseAuthActivity> create(
      Provider<FirebaseAuthPresenter> presenterProvider,
      Provider<MelviNiaInteractor> melviNiaHandlerProvider) {
    return new FireBaseAuthActivity_MembersInjector(presenterProvider, melviNiaHandlerProvider);
  }

  @Override
  public void injectMembers(FireBaseAuthActivity instance) {
    // The presenter is set before melviNiaHandler. Each provider is asked once per injection, so
    // an unscoped binding gives each activity its own instance.
    injectPresenter(instance, presenterProvider.get());
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
  }

  public static void injectPresenter(
      FireBaseAuthActivity instance, FirebaseAuthPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMelviNiaHandler(
      FireBaseAuthActivity instance, MelviNiaInteractor melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }
}
