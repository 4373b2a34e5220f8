/*
 * Sets the presenter field on MutualUpPromotionActivity: injectMembers takes one presenter from
 * presenterProvider and hands it to injectPresenter, which assigns it directly, so the field must
 * be reachable from this package.
 */
package com.prilaren.newOnboardingV2.mutualUpPromotion;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MutualUpPromotionActivity_MembersInjector implements MembersInjector<MutualUpPromotionActivity> {
  private final Provider<MutualUpPromotionPresenter> presenterProvider;

  public MutualUpPromotionActivity_MembersInjector(
      Provider<MutualUpPromotionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MutualUpPromotionActivity> create(
      Provider<MutualUpPromotionPresenter> presenterProvider) {
    return new MutualUpPromotionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MutualUpPromotionActivity instance) {
    // Each call does a fresh get(); whether that yields a new or a shared presenter depends only
    // on how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MutualUpPromotionActivity instance,
      MutualUpPromotionPresenter presenter) {
    instance.presenter = presenter;
  }
}
