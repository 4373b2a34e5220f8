/*
 * Supplies an existing BoostPaywallViewModel with user and prompt repositories, preferences and
 * resources. injectMembers resolves all four providers eagerly, with one get() each, and assigns
 * them in order. The static setters write the view model's fields directly, so those fields must
 * be non-private and visible from this package.
 */
package com.prilaren.boost.paywall;

import android.content.SharedPreferences;

import com.prilaren.api.repos.PromptRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoostPaywallViewModel_MembersInjector implements MembersInjector<BoostPaywallViewModel> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<PromptRepository> promptRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * Only stores the providers. Building this injector triggers no lookups, so it can be created
   * before the objects it will hand out exist.
   */
  public BoostPaywallViewModel_MembersInjector(Provider<UserRepository> userRepoProvider,
      Provider<PromptRepository> promptRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    this.userRepoProvider = userRepoProvider;
    this.promptRepoProvider = promptRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<BoostPaywallViewModel> create(
      Provider<UserRepository> userRepoProvider, Provider<PromptRepository> promptRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider) {
    return new BoostPaywallViewModel_MembersInjector(userRepoProvider, promptRepoProvider, prefProvider, resProvider);
  }

  @Override
  public void injectMembers(BoostPaywallViewModel instance) {
    // Each get() runs once per injectMembers call. If a provider returns a new object on each
    // call, two view models injected by the same injector get separate repositories.
    injectUserRepo(instance, userRepoProvider.get());
    injectPromptRepo(instance, promptRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
  }

  public static void injectUserRepo(BoostPaywallViewModel instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPromptRepo(BoostPaywallViewModel instance,
      PromptRepository promptRepo) {
    instance.promptRepo = promptRepo;
  }

  public static void injectPref(BoostPaywallViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * There is no null check; the field is set to whatever is passed.
   */
  public static void injectRes(BoostPaywallViewModel instance, ResourceProvider res) {
    instance.res = res;
  }
}
