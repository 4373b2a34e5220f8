/*
 * Builds EditProfileListPresenter objects from seven providers: the view, a user id string, the
 * user, prompt and tag repositories, a resource provider and Android SharedPreferences. get
 * resolves every provider and passes the values to newInstance, which forwards them to the
 * presenter constructor in the same order. Because nothing is cached, each get call yields a new
 * presenter with freshly resolved dependencies. The static create and newInstance methods let
 * callers skip the factory instance or the providers.
 */
package com.prilaren.editVersion3.home;

import android.content.SharedPreferences;

import com.prilaren.util.ResourceProvider;
import com.prilaren.user.PromptRepository;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileListPresenter_Factory implements Factory<EditProfileListPresenter> {
  private final Provider<EditProfileListPresenter.View> viewProvider;

  private final Provider<String> userIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<PromptRepository> promptRepoProvider;

  private final Provider<TagRepository> tagRepoProvider;

  public EditProfileListPresenter_Factory(Provider<EditProfileListPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<UserRepository> userRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<SharedPreferences> prefProvider,
      Provider<PromptRepository> promptRepoProvider, Provider<TagRepository> tagRepoProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
    this.promptRepoProvider = promptRepoProvider;
    this.tagRepoProvider = tagRepoProvider;
  }

  @Override
  public EditProfileListPresenter get() {
    // All seven providers are called in constructor-argument order. If any of them throws, the
    // presenter is never constructed.
    return newInstance(viewProvider.get(), userIdProvider.get(), userRepoProvider.get(), resProvider.get(), prefProvider.get(), promptRepoProvider.get(), tagRepoProvider.get());
  }

  public static EditProfileListPresenter_Factory create(
      Provider<EditProfileListPresenter.View> viewProvider, Provider<String> userIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider, Provider<PromptRepository> promptRepoProvider,
      Provider<TagRepository> tagRepoProvider) {
    return new EditProfileListPresenter_Factory(viewProvider, userIdProvider, userRepoProvider, resProvider, prefProvider, promptRepoProvider, tagRepoProvider);
  }

  public static EditProfileListPresenter newInstance(EditProfileListPresenter.View view,
      String userId, UserRepository userRepo, ResourceProvider resProvider, SharedPreferences pref,
      PromptRepository promptRepo, TagRepository tagRepo) {
    // The order must match the constructor: view, userId, userRepo, resProvider, pref, promptRepo,
    // tagRepo. The repository types differ, so swapping them would not compile, but the sequence
    // must still follow the constructor.
    return new EditProfileListPresenter(view, userId, userRepo, resProvider, pref, promptRepo, tagRepo);
  }
}
