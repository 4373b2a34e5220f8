/*
 * Fills four fields of a SeeWhoLikesMeFragment: its presenter, SharedPreferences and the two
 * handlers. injectMembers asks each provider once and assigns the result directly to the
 * fragment's fields, presenter first. The static inject methods make the same single assignments
 * for callers that already hold a value.
 */
package com.prilaren.seeWhoLikesMe;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeWhoLikesMeFragment_MembersInjector implements MembersInjector<SeeWhoLikesMeFragment> {
  /**
   * Each field holds a provider, not a value, so resolving waits until injectMembers runs.
   */
  private final Provider<SeeWhoLikesMePresenter> presenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  public SeeWhoLikesMeFragment_MembersInjector(Provider<SeeWhoLikesMePresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.prefProvider = prefProvider;
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
  }

  public static MembersInjector<SeeWhoLikesMeFragment> create(
      Provider<SeeWhoLikesMePresenter> presenterProvider, Provider<SharedPreferences> prefProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider) {
    return new SeeWhoLikesMeFragment_MembersInjector(presenterProvider, prefProvider, melviNiaHandlerProvider, premiumHandlerProvider);
  }

  /**
   * Every call re-reads every provider, so injecting the same fragment twice replaces its fields
   * with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(SeeWhoLikesMeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPref(instance, prefProvider.get());
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
  }

  public static void injectPresenter(SeeWhoLikesMeFragment instance,
      SeeWhoLikesMePresenter presenter) {
    // There is no null check, so a null from the provider is stored as it is.
    instance.presenter = presenter;
  }

  public static void injectPref(SeeWhoLikesMeFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectMelviNiaHandler(SeeWhoLikesMeFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(SeeWhoLikesMeFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }
}
