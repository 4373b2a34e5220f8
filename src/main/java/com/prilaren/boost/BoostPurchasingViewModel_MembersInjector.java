/*
 * Fills the injectable fields of an already constructed BoostPurchasingViewModel from four
 * providers. injectMembers runs the four static setters in order. The repository and billing
 * object are handed over as lazy wrappers, so they are not created until the view model first asks
 * for them. Preferences and resources are obtained right away. The setters assign fields directly,
 * so those fields must be reachable from this package.
 */
package com.prilaren.boost;

import android.content.SharedPreferences;

import com.prilaren.api.repos.PremiumRepository;
import com.prilaren.billing.BillingImpl;
import com.prilaren.util.ResourceProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BoostPurchasingViewModel_MembersInjector implements MembersInjector<BoostPurchasingViewModel> {
  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<BillingImpl> billingImplProvider;

  public BoostPurchasingViewModel_MembersInjector(
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resourceProvider,
      Provider<BillingImpl> billingImplProvider) {
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.prefProvider = prefProvider;
    this.resourceProvider = resourceProvider;
    this.billingImplProvider = billingImplProvider;
  }

  public static MembersInjector<BoostPurchasingViewModel> create(
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resourceProvider,
      Provider<BillingImpl> billingImplProvider) {
    return new BoostPurchasingViewModel_MembersInjector(premiumRepositoryProvider, prefProvider, resourceProvider, billingImplProvider);
  }

  @Override
  public void injectMembers(BoostPurchasingViewModel instance) {
    // DoubleCheck.lazy defers premiumRepositoryProvider.get() until the first Lazy.get(), then
    // returns that same instance on later calls, even when the provider would hand out a new one
    // each time.
    injectPremiumRepository(instance, DoubleCheck.lazy(premiumRepositoryProvider));
    injectPref(instance, prefProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    // The same deferral applies to BillingImpl. If the provider is a BillingImpl_Factory, no
    // BillingImpl is built and no Context is looked up until the view model first reads this
    // field.
    injectBillingImpl(instance, DoubleCheck.lazy(billingImplProvider));
  }

  public static void injectPremiumRepository(BoostPurchasingViewModel instance,
      Lazy<PremiumRepository> premiumRepository) {
    instance.premiumRepository = premiumRepository;
  }

  public static void injectPref(BoostPurchasingViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectResourceProvider(BoostPurchasingViewModel instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectBillingImpl(BoostPurchasingViewModel instance,
      Lazy<BillingImpl> billingImpl) {
    instance.billingImpl = billingImpl;
  }
}
