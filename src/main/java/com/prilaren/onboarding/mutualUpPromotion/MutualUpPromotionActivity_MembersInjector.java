/*
 * Gives MutualUpPromotionActivity its presenter field from a provider, which lets an activity
 * created by the platform receive its presenter after construction.
 */
package com.prilaren.onboarding.mutualUpPromotion;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MutualUpPromotionActivity_MembersInjector implements MembersInjector<MutualUpPromotionActivity> {
  private final Provider<MutualUpPromotionPresenter> presenterProvider;

  public MutualUpPromotionActivity_MembersInjector(Provider<MutualUpPromotionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MutualUpPromotionActivity> create(
      Provider<MutualUpPromotionPresenter> presenterProvider) {
    return new MutualUpPromotionActivity_MembersInjector(presenterProvider);
  }

  /**
   * Calls get each time an activity is injected, so each activity receives whatever instance the
   * provider yields at that moment.
   */
  @Override
  public void injectMembers(MutualUpPromotionActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MutualUpPromotionActivity instance,
      MutualUpPromotionPresenter presenter) {
    instance.presenter = presenter;
  }
}
