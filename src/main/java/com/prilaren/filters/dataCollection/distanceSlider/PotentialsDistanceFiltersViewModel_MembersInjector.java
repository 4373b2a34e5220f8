/*
 * Fills the dependency fields of a PotentialsDistanceFiltersViewModel after construction, using
 * the same five dependencies and the same eager-versus-lazy split as the admirer variant.
 * injectMembers calls get() at once on the filters repository, preferences and resource providers.
 * The premium and user repository providers are wrapped in Lazy handles whose value is first built
 * when the view model asks for it. Every static inject method only assigns one field, so the
 * fields must be reachable from this package.
 */
package com.prilaren.filters.dataCollection.distanceSlider;

import android.content.SharedPreferences;

import com.prilaren.api.repos.FiltersRepository;
import com.prilaren.api.repos.PremiumRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PotentialsDistanceFiltersViewModel_MembersInjector implements MembersInjector<PotentialsDistanceFiltersViewModel> {
  /**
   * Held for the injector's lifetime; each injectMembers call asks these providers again rather
   * than reusing an earlier result.
   */
  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PotentialsDistanceFiltersViewModel_MembersInjector(
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.filtersRepoProvider = filtersRepoProvider;
    this.prefProvider = prefProvider;
    this.resourceProvider = resourceProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Returns a fresh injector on every call; the arguments are stored unchanged and are not checked
   * for null here.
   */
  public static MembersInjector<PotentialsDistanceFiltersViewModel> create(
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PotentialsDistanceFiltersViewModel_MembersInjector(filtersRepoProvider, prefProvider, resourceProvider, premiumRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(PotentialsDistanceFiltersViewModel instance) {
    // These three get() calls run in order during injection, so the filters repository,
    // preferences and resource provider already exist once injectMembers returns.
    injectFiltersRepo(instance, filtersRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    // A new DoubleCheck wrapper is made per call, so two view model instances each get their own
    // Lazy and their own cached value unless the provider itself is scoped.
    injectPremiumRepository(instance, DoubleCheck.lazy(premiumRepositoryProvider));
    injectUserRepository(instance, DoubleCheck.lazy(userRepositoryProvider));
  }

  public static void injectFiltersRepo(PotentialsDistanceFiltersViewModel instance,
      FiltersRepository filtersRepo) {
    instance.filtersRepo = filtersRepo;
  }

  public static void injectPref(PotentialsDistanceFiltersViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectResourceProvider(PotentialsDistanceFiltersViewModel instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  /**
   * Stores the Lazy handle without resolving it; the premium repository is created on the handle's
   * first get().
   */
  public static void injectPremiumRepository(PotentialsDistanceFiltersViewModel instance,
      Lazy<PremiumRepository> premiumRepository) {
    instance.premiumRepository = premiumRepository;
  }

  public static void injectUserRepository(PotentialsDistanceFiltersViewModel instance,
      Lazy<UserRepository> userRepository) {
    instance.userRepository = userRepository;
  }
}
