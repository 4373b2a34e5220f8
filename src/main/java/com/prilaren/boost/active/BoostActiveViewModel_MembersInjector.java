/*
 * Assigns three dependencies to an existing BoostActiveViewModel. injectMembers takes preferences
 * and resources from their providers immediately, but wraps the premium repository provider in a
 * lazy holder. It then writes each value into the view model through static setters, which can
 * also be called on their own with values supplied by the caller.
 */
package com.prilaren.boost.active;

import android.content.SharedPreferences;

import com.prilaren.api.repos.PremiumRepository;
import com.prilaren.util.ResourceProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BoostActiveViewModel_MembersInjector implements MembersInjector<BoostActiveViewModel> {
  private final Provider<SharedPreferences> prefProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until injectMembers runs.
   */
  public BoostActiveViewModel_MembersInjector(Provider<SharedPreferences> prefProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.prefProvider = prefProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<BoostActiveViewModel> create(
      Provider<SharedPreferences> prefProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new BoostActiveViewModel_MembersInjector(prefProvider, premiumRepositoryProvider, resourceProvider);
  }

  @Override
  public void injectMembers(BoostActiveViewModel instance) {
    injectPref(instance, prefProvider.get());
    // The repository is wrapped rather than resolved. It is built on the first Lazy.get() and that
    // instance is reused afterwards, so injecting this view model never creates it by itself.
    injectPremiumRepository(instance, DoubleCheck.lazy(premiumRepositoryProvider));
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectPref(BoostActiveViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectPremiumRepository(BoostActiveViewModel instance,
      Lazy<PremiumRepository> premiumRepository) {
    instance.premiumRepository = premiumRepository;
  }

  public static void injectResourceProvider(BoostActiveViewModel instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
