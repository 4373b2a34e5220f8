/*
 * Supplies the PromoEventsPresenter.View by handing the fragment from its provider to the module's
 * providePromoEventsPresenterView method. The static form lets callers use the same lookup without
 * a factory instance, and both paths reject a null result.
 */
package com.prilaren.promoEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromoEventsFragmentModule_ProvidePromoEventsPresenterViewFactory implements Factory<PromoEventsPresenter.View> {
  private final PromoEventsFragmentModule module;

  private final Provider<PromoEventsFragment> fragmentProvider;

  public PromoEventsFragmentModule_ProvidePromoEventsPresenterViewFactory(
      PromoEventsFragmentModule module, Provider<PromoEventsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PromoEventsPresenter.View get() {
    return providePromoEventsPresenterView(module, fragmentProvider.get());
  }

  public static PromoEventsFragmentModule_ProvidePromoEventsPresenterViewFactory create(
      PromoEventsFragmentModule module, Provider<PromoEventsFragment> fragmentProvider) {
    return new PromoEventsFragmentModule_ProvidePromoEventsPresenterViewFactory(module, fragmentProvider);
  }

  public static PromoEventsPresenter.View providePromoEventsPresenterView(
      PromoEventsFragmentModule instance, PromoEventsFragment promoEventsFragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing view fails at injection instead of later inside the presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePromoEventsPresenterView(promoEventsFragment));
  }
}
