/*
 * Creates ExperienceFullDetailPresenter from six dependencies: the view, ExperiencesRepository,
 * ChatInteractor, ConfigFile, ResourceProvider and a user id string. get() resolves every provider
 * once and passes the values to newInstance, which calls the presenter constructor. The view
 * provider is the fragment-backed binding from ExperienceFullDetailFragmentModule, so this
 * presenter is tied to the fragment being injected.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail;

import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.helper.mutualcommonandnetworking.interactors.ChatInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.ConfigFile;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperienceFullDetailPresenter_Factory implements Factory<ExperienceFullDetailPresenter> {
  private final Provider<ExperienceFullDetailPresenter.View> viewProvider;

  private final Provider<ExperiencesRepository> repoProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<ConfigFile> configFileProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * A String binding, supplied by whatever binds a String in the surrounding graph. It goes in as
   * the presenter's last constructor argument.
   */
  private final Provider<String> userIdProvider;

  public ExperienceFullDetailPresenter_Factory(
      Provider<ExperienceFullDetailPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider, Provider<ChatInteractor> chatInteractorProvider,
      Provider<ConfigFile> configFileProvider, Provider<ResourceProvider> resProvider,
      Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.configFileProvider = configFileProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
  }

  /**
   * Nothing is cached. Every get() builds a new presenter, and every call fetches each dependency
   * from its provider again.
   */
  @Override
  public ExperienceFullDetailPresenter get() {
    // The providers are called in the same order as the constructor parameters, so a provider that
    // throws stops all the later ones from running.
    return newInstance(viewProvider.get(), repoProvider.get(), chatInteractorProvider.get(), configFileProvider.get(), resProvider.get(), userIdProvider.get());
  }

  public static ExperienceFullDetailPresenter_Factory create(
      Provider<ExperienceFullDetailPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider, Provider<ChatInteractor> chatInteractorProvider,
      Provider<ConfigFile> configFileProvider, Provider<ResourceProvider> resProvider,
      Provider<String> userIdProvider) {
    return new ExperienceFullDetailPresenter_Factory(viewProvider, repoProvider, chatInteractorProvider, configFileProvider, resProvider, userIdProvider);
  }

  /**
   * Values are passed to the constructor exactly as given. No null check is made here, unlike the
   * module provide methods.
   */
  public static ExperienceFullDetailPresenter newInstance(ExperienceFullDetailPresenter.View view,
      ExperiencesRepository repo, ChatInteractor chatInteractor, ConfigFile configFile,
      ResourceProvider res, String userId) {
    return new ExperienceFullDetailPresenter(view, repo, chatInteractor, configFile, res, userId);
  }
}
