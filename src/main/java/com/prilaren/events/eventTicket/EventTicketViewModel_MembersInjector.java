/*
 * Sets the promoRepo and pref fields of an already built EventTicketViewModel from two Providers.
 * injectMembers draws one value from each provider and passes it to the matching static setter,
 * which callers that already hold the values can also call directly.
 */
package com.prilaren.events.eventTicket;

import android.content.SharedPreferences;

import com.prilaren.api.repos.PromoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventTicketViewModel_MembersInjector
    implements MembersInjector<EventTicketViewModel> {
  private final Provider<PromoRepository> promoRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  public EventTicketViewModel_MembersInjector(
      Provider<PromoRepository> promoRepoProvider, Provider<SharedPreferences> prefProvider) {
    this.promoRepoProvider = promoRepoProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<EventTicketViewModel> create(
      Provider<PromoRepository> promoRepoProvider, Provider<SharedPreferences> prefProvider) {
    return new EventTicketViewModel_MembersInjector(promoRepoProvider, prefProvider);
  }

  @Override
  public void injectMembers(EventTicketViewModel instance) {
    // The repository is assigned before the preferences. Both fields are written directly from
    // this class, so neither can be private in EventTicketViewModel.
    injectPromoRepo(instance, promoRepoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectPromoRepo(EventTicketViewModel instance, PromoRepository promoRepo) {
    instance.promoRepo = promoRepo;
  }

  public static void injectPref(EventTicketViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
