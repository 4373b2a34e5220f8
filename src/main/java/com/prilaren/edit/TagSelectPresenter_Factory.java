/*
 * Creates TagSelectPresenter instances by resolving a view, a user repository and a tag repository
 * from providers and passing them to the presenter's constructor through newInstance.
 */
package com.prilaren.edit;

import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagSelectPresenter_Factory implements Factory<TagSelectPresenter> {
  private final Provider<TagSelectPresenter.View> viewProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<TagRepository> tagRepoProvider;

  public TagSelectPresenter_Factory(Provider<TagSelectPresenter.View> viewProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<TagRepository> tagRepoProvider) {
    this.viewProvider = viewProvider;
    this.userRepoProvider = userRepoProvider;
    this.tagRepoProvider = tagRepoProvider;
  }

  @Override
  public TagSelectPresenter get() {
    // A new presenter is built on every get(), and this factory keeps no reference to earlier
    // ones, so any sharing has to come from the provider that wraps it.
    return newInstance(viewProvider.get(), userRepoProvider.get(), tagRepoProvider.get());
  }

  public static TagSelectPresenter_Factory create(Provider<TagSelectPresenter.View> viewProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<TagRepository> tagRepoProvider) {
    // Equivalent to calling the constructor; it keeps the three providers for later get() calls.
    return new TagSelectPresenter_Factory(viewProvider, userRepoProvider, tagRepoProvider);
  }

  public static TagSelectPresenter newInstance(TagSelectPresenter.View view,
      UserRepository userRepo, TagRepository tagRepo) {
    return new TagSelectPresenter(view, userRepo, tagRepo);
  }
}
