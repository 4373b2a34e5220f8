/*
 * Builds NewMainPresenter through constructor injection. The factory holds eleven providers, and
 * get takes one value from each in the constructor's parameter order and passes them to
 * newInstance, which calls the presenter's constructor. Nothing is cached, so each get produces a
 * new presenter unless a caller wraps this factory in a scoping provider. The view dependency has
 * the type NewMainPresenter.View, which NewMainActivityModule_ProvideNewMainPresenterViewFactory
 * in this package supplies from a NewMainActivity.
 */
package com.prilaren.newMain;

import android.content.SharedPreferences;

import com.prilaren.api.FiltersRepository;
import com.prilaren.chat.network.ChatRepository;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.PromptRepository;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewMainPresenter_Factory implements Factory<NewMainPresenter> {
  /**
   * The View provider is asked first, so the view exists before any repository provider runs.
   */
  private final Provider<NewMainPresenter.View> viewProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * Supplies the user id that becomes the presenter's third constructor argument.
   */
  private final Provider<String> userIdProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ChatRepository> chatRepoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<PromptRepository> promptRepoProvider;

  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<SettingsRepository> settingsRepoProvider;

  private final Provider<ExperiencesRepository> experiencesRepoProvider;

  public NewMainPresenter_Factory(Provider<NewMainPresenter.View> viewProvider,
      Provider<ResourceProvider> resProvider, Provider<String> userIdProvider,
      Provider<SharedPreferences> prefProvider, Provider<UserRepository> userRepoProvider,
      Provider<ChatRepository> chatRepoProvider, Provider<PremiumRepository> premiumRepoProvider,
      Provider<PromptRepository> promptRepoProvider, Provider<FiltersRepository> filtersRepoProvider,
      Provider<SettingsRepository> settingsRepoProvider,
      Provider<ExperiencesRepository> experiencesRepoProvider) {
    this.viewProvider = viewProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
    this.prefProvider = prefProvider;
    this.userRepoProvider = userRepoProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.promptRepoProvider = promptRepoProvider;
    this.filtersRepoProvider = filtersRepoProvider;
    this.settingsRepoProvider = settingsRepoProvider;
    this.experiencesRepoProvider = experiencesRepoProvider;
  }

  @Override
  public NewMainPresenter get() {
    // Arguments are evaluated left to right, so the providers run in this order; if one throws,
    // the build stops before later providers are asked and no presenter is made.
    return newInstance(viewProvider.get(), resProvider.get(), userIdProvider.get(), prefProvider.get(), userRepoProvider.get(), chatRepoProvider.get(), premiumRepoProvider.get(), promptRepoProvider.get(), filtersRepoProvider.get(), settingsRepoProvider.get(), experiencesRepoProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get is called.
   */
  public static NewMainPresenter_Factory create(Provider<NewMainPresenter.View> viewProvider,
      Provider<ResourceProvider> resProvider, Provider<String> userIdProvider,
      Provider<SharedPreferences> prefProvider, Provider<UserRepository> userRepoProvider,
      Provider<ChatRepository> chatRepoProvider, Provider<PremiumRepository> premiumRepoProvider,
      Provider<PromptRepository> promptRepoProvider, Provider<FiltersRepository> filtersRepoProvider,
      Provider<SettingsRepository> settingsRepoProvider,
      Provider<ExperiencesRepository> experiencesRepoProvider) {
    return new NewMainPresenter_Factory(viewProvider, resProvider, userIdProvider, prefProvider, userRepoProvider, chatRepoProvider, premiumRepoProvider, promptRepoProvider, filtersRepoProvider, settingsRepoProvider, experiencesRepoProvider);
  }

  /**
   * newInstance bypasses the providers, so a caller can build a presenter from values it already
   * has. The arguments must follow the constructor's parameter order, because passing the wrong
   * one of two values of the same type would still compile.
   */
  public static NewMainPresenter newInstance(NewMainPresenter.View view, ResourceProvider resProvider,
      String userId, SharedPreferences pref, UserRepository userRepo, ChatRepository chatRepo,
      PremiumRepository premiumRepo, PromptRepository promptRepo, FiltersRepository filtersRepo,
      SettingsRepository settingsRepo, ExperiencesRepository experiencesRepo) {
    return new NewMainPresenter(view, resProvider, userId, pref, userRepo, chatRepo, premiumRepo, promptRepo, filtersRepo, settingsRepo, experiencesRepo);
  }
}
