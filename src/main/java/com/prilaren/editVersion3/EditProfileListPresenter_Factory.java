/*
 * Creates EditProfileListPresenter objects from six providers: the view, the user id, a
 * ResourceProvider, and the user, prompt and tag repositories. The constructor and create only
 * keep the providers. Each get() reads all six in the order of the presenter constructor's
 * parameters and hands them to newInstance, which builds a new presenter without caching.
 */
package com.prilaren.editVersion3;

import com.prilaren.user.PromptRepository;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditProfileListPresenter_Factory implements Factory<EditProfileListPresenter> {
  private final Provider<EditProfileListPresenter.View> viewProvider;

  // The id arrives as a boxed Long and is unboxed when passed to newInstance's long parameter, so
  // a provider returning null would throw a NullPointerException at that point.
  private final Provider<Long> userIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<PromptRepository> promptRepoProvider;

  private final Provider<TagRepository> tagRepoProvider;

  public EditProfileListPresenter_Factory(Provider<EditProfileListPresenter.View> viewProvider,
      Provider<Long> userIdProvider, Provider<UserRepository> userRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<PromptRepository> promptRepoProvider,
      Provider<TagRepository> tagRepoProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.resProvider = resProvider;
    this.promptRepoProvider = promptRepoProvider;
    this.tagRepoProvider = tagRepoProvider;
  }

  @Override
  public EditProfileListPresenter get() {
    return newInstance(viewProvider.get(), userIdProvider.get(), userRepoProvider.get(), resProvider.get(), promptRepoProvider.get(), tagRepoProvider.get());
  }

  public static EditProfileListPresenter_Factory create(
      Provider<EditProfileListPresenter.View> viewProvider, Provider<Long> userIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<ResourceProvider> resProvider,
      Provider<PromptRepository> promptRepoProvider, Provider<TagRepository> tagRepoProvider) {
    return new EditProfileListPresenter_Factory(viewProvider, userIdProvider, userRepoProvider, resProvider, promptRepoProvider, tagRepoProvider);
  }

  // Static, so callers holding plain values can build a presenter without wrapping each one in a
  // provider.
  public static EditProfileListPresenter newInstance(EditProfileListPresenter.View view,
      long userId, UserRepository userRepo, ResourceProvider res, PromptRepository promptRepo,
      TagRepository tagRepo) {
    return new EditProfileListPresenter(view, userId, userRepo, res, promptRepo, tagRepo);
  }
}
