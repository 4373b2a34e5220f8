package com.prilaren.promoEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PromoEventsPresenter.View by passing the injected PromoEventsFragment to the module
 * method.
 */
public final class PromoEventsFragmentModule_ProvidePromoEventsPresenterViewFactory implements Factory<PromoEventsPresenter.View> {
  private final PromoEventsFragmentModule module;

  /**
   * Despite its name, this provider supplies the fragment, not an activity.
   */
  private final Provider<PromoEventsFragment> activityProvider;

  public PromoEventsFragmentModule_ProvidePromoEventsPresenterViewFactory(
      PromoEventsFragmentModule module, Provider<PromoEventsFragment> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PromoEventsPresenter.View get() {
    // The fragment is fetched on every get(), so each call adapts whichever fragment instance is
    // currently bound.
    return providePromoEventsPresenterView(module, activityProvider.get());
  }

  public static PromoEventsFragmentModule_ProvidePromoEventsPresenterViewFactory create(
      PromoEventsFragmentModule module, Provider<PromoEventsFragment> activityProvider) {
    return new PromoEventsFragmentModule_ProvidePromoEventsPresenterViewFactory(module, activityProvider);
  }

  public static PromoEventsPresenter.View providePromoEventsPresenterView(
      PromoEventsFragmentModule instance, PromoEventsFragment promoEventsFragment) {
    // A null from the module method throws here and never reaches the presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePromoEventsPresenterView(promoEventsFragment));
  }
}
