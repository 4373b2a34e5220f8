/*
 * Builds EditProfileListPresenter for Dagger from seven providers: the view, a user id, the user,
 * prompt and tag repositories, a resource provider and shared preferences. get resolves all seven
 * on every call and forwards them to newInstance, which calls the presenter constructor. create is
 * the entry point generated components use to assemble the factory. No instance is cached, so each
 * get returns a new presenter.
 */
package com.prilaren.editProfile.home;

import android.content.SharedPreferences;

import com.prilaren.user.PromptRepository;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is generated code. Do not modify!
 */
public final class EditProfileListPresenter_Factory implements Factory<EditProfileListPresenter> {
  private final Provider<EditProfileListPresenter.View> viewProvider;

  /**
   * Read on every get call rather than once when the factory is constructed.
   */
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
    // Arguments follow the constructor order view, userId, userRepo, res, pref, promptRepo,
    // tagRepo, so the three repositories are not passed together; this order and the presenter
    // constructor's parameter order must stay aligned.
    return newInstance(viewProvider.get(), userIdProvider.get(), userRepoProvider.get(), resProvider.get(), prefProvider.get(), promptRepoProvider.get(), tagRepoProvider.get());
  }

  public static EditProfileListPresenter_Factory create(
      Provider<EditProfileListPresenter.View> viewProvider, Provider<String> userIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider, Provider<PromptRepository> promptRepoProvider,
      Provider<TagRepository> tagRepoProvider) {
    return new EditProfileListPresenter_Factory(viewProvider, userIdProvider, userRepoProvider, resProvider, prefProvider, promptRepoProvider, tagRepoProvider);
  }

  /**
   * Static so that components already holding the dependency values can build the presenter
   * without going through providers.
   */
  public static EditProfileListPresenter newInstance(EditProfileListPresenter.View view,
      String userId, UserRepository userRepo, ResourceProvider res, SharedPreferences pref,
      PromptRepository promptRepo, TagRepository tagRepo) {
    return new EditProfileListPresenter(view, userId, userRepo, res, pref, promptRepo, tagRepo);
  }
}
