/*
 * Dagger factory that builds GetEmailPresenter in two steps. The constructor takes only the patch
 * user and premium interactors. The signed-in user id is then set through
 * GetEmailPresenter_MembersInjector's setter path. Code in the presenter's constructor therefore
 * runs before that id is set, and each get call yields a new presenter with freshly fetched
 * dependencies.
 */
package com.prilaren.helper.mutualcommonandnetworking.getEmail;

import com.prilaren.helper.mutualcommonandnetworking.interactors.PatchUserInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEmailPresenter_Factory implements Factory<GetEmailPresenter> {
  private final Provider<PatchUserInteractor> patchUserInteractorProvider;

  private final Provider<PremiumInteractor> premiumInteractorProvider;

  private final Provider<String> signedInUserIdProvider;

  public GetEmailPresenter_Factory(Provider<PatchUserInteractor> patchUserInteractorProvider,
      Provider<PremiumInteractor> premiumInteractorProvider,
      Provider<String> signedInUserIdProvider) {
    this.patchUserInteractorProvider = patchUserInteractorProvider;
    this.premiumInteractorProvider = premiumInteractorProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
  }

  @Override
  public GetEmailPresenter get() {
    // The user id is not a constructor parameter, so it can only be applied once the instance
    // exists.
    GetEmailPresenter instance = newInstance(patchUserInteractorProvider.get(), premiumInteractorProvider.get());
    // This reuses the members injector's static method, so the factory and direct injection set
    // the id the same way.
    GetEmailPresenter_MembersInjector.injectSignedInUserId(instance, signedInUserIdProvider.get());
    return instance;
  }

  public static GetEmailPresenter_Factory create(
      Provider<PatchUserInteractor> patchUserInteractorProvider,
      Provider<PremiumInteractor> premiumInteractorProvider,
      Provider<String> signedInUserIdProvider) {
    return new GetEmailPresenter_Factory(patchUserInteractorProvider, premiumInteractorProvider, signedInUserIdProvider);
  }

  /**
   * Plain constructor call with already resolved values; it applies no member injection.
   */
  public static GetEmailPresenter newInstance(PatchUserInteractor patchUserInteractor,
      PremiumInteractor premiumInteractor) {
    return new GetEmailPresenter(patchUserInteractor, premiumInteractor);
  }
}
