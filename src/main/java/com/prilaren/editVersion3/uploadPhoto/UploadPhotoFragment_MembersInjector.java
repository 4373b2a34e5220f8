/*
 * Fills the four dependency fields of an already-built UploadPhotoFragment from Dagger providers.
 * A caller gets an injector through create and then calls injectMembers on a fragment, which asks
 * each provider for a value and hands it to the matching static setter. The setters write straight
 * into the fragment's fields, so those fields must stay visible to this package rather than
 * private.
 */
package com.prilaren.editVersion3.uploadPhoto;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadPhotoFragment_MembersInjector implements MembersInjector<UploadPhotoFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<UploadPhotoPresenter> presenterProvider;

  public UploadPhotoFragment_MembersInjector(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<UploadPhotoPresenter> presenterProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UploadPhotoFragment> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<UploadPhotoPresenter> presenterProvider) {
    return new UploadPhotoFragment_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UploadPhotoFragment instance) {
    // Each call of injectMembers queries every provider again, in the fixed order handler,
    // premium, user interactor, presenter; whether the same objects come back depends on how each
    // provider is bound.
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The static setters let a caller set one field on its own without building an injector; they do
   * no null check, so a null argument is stored as is.
   */
  public static void injectMelviNiaHandler(UploadPhotoFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(UploadPhotoFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(UploadPhotoFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPresenter(UploadPhotoFragment instance, UploadPhotoPresenter presenter) {
    instance.presenter = presenter;
  }
}
