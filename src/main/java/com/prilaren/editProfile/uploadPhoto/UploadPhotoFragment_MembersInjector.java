/*
 * Fills the dependency fields of an UploadPhotoFragment that already exists, because the fragment
 * is built elsewhere and only receives its collaborators afterward. Four providers are held from
 * construction. injectMembers pulls one value from each and hands it to a static setter that
 * writes the matching field directly, so those fields must be visible within this package. The
 * static setters can also be called on their own to set one field without any provider.
 */
package com.prilaren.editProfile.uploadPhoto;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadPhotoFragment_MembersInjector
    implements MembersInjector<UploadPhotoFragment> {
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
    return new UploadPhotoFragment_MembersInjector(
        melviNiaHandlerProvider,
        premiumHandlerProvider,
        simpleUserHandlerProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(UploadPhotoFragment instance) {
    // Values are fetched one at a time in this order. If a provider's get() throws, the fields set
    // before it keep their new values and the later ones are left as they were.
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    // The presenter comes from its own provider rather than being built here, so whether the
    // fragment gets a fresh presenter or a shared one depends on how that provider was bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMelviNiaHandler(
      UploadPhotoFragment instance, MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(
      UploadPhotoFragment instance, PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(
      UploadPhotoFragment instance, SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPresenter(UploadPhotoFragment instance, UploadPhotoPresenter presenter) {
    instance.presenter = presenter;
  }
}
