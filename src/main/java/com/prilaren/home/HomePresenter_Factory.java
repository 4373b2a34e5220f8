/*
 * Builds HomePresenter objects from ten dependencies: the View, a ResourceProvider, the user id
 * string, shared preferences and six repositories. The constructor and create only store the
 * providers. get() calls each provider once and passes the results in a fixed order to
 * newInstance, which calls the HomePresenter constructor. Because the providers are queried on
 * every get(), each call yields a new HomePresenter.
 */
package com.prilaren.home;

import android.content.SharedPreferences;

import com.prilaren.api.FiltersRepository;
import com.prilaren.chat.network.ChatRepository;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.PromptRepository;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Its type matches what HomeFragmentModule_ProvidePresenterViewFactory produces from a
   * HomeFragment.
   */
  private final Provider<HomePresenter.View> viewProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * The user id arrives here as an unqualified Provider<String>; which String binding it receives
   * is decided where this factory is wired up, not in this class.
   */
  private final Provider<String> userIdProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ChatRepository> chatRepoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<PromptRepository> promptRepoProvider;

  private final Provider<ExperiencesRepository> experiencesRepoProvider;

  public HomePresenter_Factory(Provider<HomePresenter.View> viewProvider,
      Provider<ResourceProvider> resProvider, Provider<String> userIdProvider,
      Provider<SharedPreferences> prefProvider, Provider<UserRepository> userRepoProvider,
      Provider<ChatRepository> chatRepoProvider, Provider<PremiumRepository> premiumRepoProvider,
      Provider<FiltersRepository> filtersRepoProvider, Provider<PromptRepository> promptRepoProvider,
      Provider<ExperiencesRepository> experiencesRepoProvider) {
    this.viewProvider = viewProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
    this.prefProvider = prefProvider;
    this.userRepoProvider = userRepoProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.filtersRepoProvider = filtersRepoProvider;
    this.promptRepoProvider = promptRepoProvider;
    this.experiencesRepoProvider = experiencesRepoProvider;
  }

  @Override
  public HomePresenter get() {
    // Arguments are fetched left to right in constructor order. If any provider throws, the
    // providers later in the list are not called and no presenter is made.
    return newInstance(viewProvider.get(), resProvider.get(), userIdProvider.get(), prefProvider.get(), userRepoProvider.get(), chatRepoProvider.get(), premiumRepoProvider.get(), filtersRepoProvider.get(), promptRepoProvider.get(), experiencesRepoProvider.get());
  }

  /**
   * Takes the providers in the same positional order as the constructor and returns a new factory
   * on each call.
   */
  public static HomePresenter_Factory create(Provider<HomePresenter.View> viewProvider,
      Provider<ResourceProvider> resProvider, Provider<String> userIdProvider,
      Provider<SharedPreferences> prefProvider, Provider<UserRepository> userRepoProvider,
      Provider<ChatRepository> chatRepoProvider, Provider<PremiumRepository> premiumRepoProvider,
      Provider<FiltersRepository> filtersRepoProvider, Provider<PromptRepository> promptRepoProvider,
      Provider<ExperiencesRepository> experiencesRepoProvider) {
    return new HomePresenter_Factory(viewProvider, resProvider, userIdProvider, prefProvider, userRepoProvider, chatRepoProvider, premiumRepoProvider, filtersRepoProvider, promptRepoProvider, experiencesRepoProvider);
  }

  /**
   * Builds a presenter straight from supplied values, so code that already holds them can skip the
   * providers; it adds no null checks of its own.
   */
  public static HomePresenter newInstance(HomePresenter.View view, ResourceProvider resProvider,
      String userId, SharedPreferences pref, UserRepository userRepo, ChatRepository chatRepo,
      PremiumRepository premiumRepo, FiltersRepository filtersRepo, PromptRepository promptRepo,
      ExperiencesRepository experiencesRepo) {
    return new HomePresenter(view, resProvider, userId, pref, userRepo, chatRepo, premiumRepo, filtersRepo, promptRepo, experiencesRepo);
  }
}
