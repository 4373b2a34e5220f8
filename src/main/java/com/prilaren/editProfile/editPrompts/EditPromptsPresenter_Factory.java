/*
 * Builds an EditPromptsPresenter from five dependencies: its view, a user id string, the prompt
 * repository, a resource provider and SharedPreferences. The factory keeps one provider per
 * dependency and resolves all five inside get(), not at construction, so a new presenter is made
 * on every call. newInstance lets callers that already hold the values build a presenter without
 * providers.
 */
package com.prilaren.editProfile.editPrompts;

import android.content.SharedPreferences;

import com.prilaren.api.repos.PromptRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPromptsPresenter_Factory implements Factory<EditPromptsPresenter> {
  private final Provider<EditPromptsPresenter.View> viewProvider;

  /**
   * A plain String provider; which string it yields is decided wherever this factory is created.
   */
  private final Provider<String> userIdProvider;

  private final Provider<PromptRepository> promptRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  public EditPromptsPresenter_Factory(Provider<EditPromptsPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<PromptRepository> promptRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<SharedPreferences> prefProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.promptRepoProvider = promptRepoProvider;
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public EditPromptsPresenter get() {
    // Providers are resolved left to right in constructor-argument order: view, userId,
    // promptRepo, resProvider, pref. If one throws, the presenter is not built.
    return newInstance(viewProvider.get(), userIdProvider.get(), promptRepoProvider.get(), resProvider.get(), prefProvider.get());
  }

  public static EditPromptsPresenter_Factory create(
      Provider<EditPromptsPresenter.View> viewProvider, Provider<String> userIdProvider,
      Provider<PromptRepository> promptRepoProvider, Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider) {
    return new EditPromptsPresenter_Factory(viewProvider, userIdProvider, promptRepoProvider, resProvider, prefProvider);
  }

  public static EditPromptsPresenter newInstance(EditPromptsPresenter.View view, String userId,
      PromptRepository promptRepo, ResourceProvider resProvider, SharedPreferences pref) {
    return new EditPromptsPresenter(view, userId, promptRepo, resProvider, pref);
  }
}
