/*
 * Fills the five injectable fields of an existing SpeedDatingFragment. injectMembers takes one
 * value from each provider, starting with the presenter, and stores it through the matching static
 * inject method, which only assigns the field. Unlike the settings fragment injector, every
 * dependency here is fetched at injection time and none is wrapped in a Lazy.
 */
package com.prilaren.speedDating;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedDatingFragment_MembersInjector implements MembersInjector<SpeedDatingFragment> {
  private final Provider<SpeedDatingPresenter> presenterProvider;

  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<SharedPreferences> prefProvider;

  public SpeedDatingFragment_MembersInjector(Provider<SpeedDatingPresenter> presenterProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<SharedPreferences> prefProvider) {
    this.presenterProvider = presenterProvider;
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<SpeedDatingFragment> create(
      Provider<SpeedDatingPresenter> presenterProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<SharedPreferences> prefProvider) {
    return new SpeedDatingFragment_MembersInjector(presenterProvider, melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, prefProvider);
  }

  /**
   * Must run before the fragment reads these fields. Each call asks every provider again and
   * overwrites all five fields, so injecting twice replaces the presenter as well.
   */
  @Override
  public void injectMembers(SpeedDatingFragment instance) {
    // Each setter writes only its own field, so the order of these five calls does not change the
    // assignments; only side effects inside the providers could depend on it.
    injectPresenter(instance, presenterProvider.get());
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectPresenter(SpeedDatingFragment instance,
      SpeedDatingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMelviNiaHandler(SpeedDatingFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(SpeedDatingFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(SpeedDatingFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  /**
   * Stores the reference as given, with no null check.
   */
  public static void injectPref(SpeedDatingFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
