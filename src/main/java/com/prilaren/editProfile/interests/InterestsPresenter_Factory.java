/*
 * Builds InterestsPresenter instances for Dagger from six providers. get resolves every provider
 * at call time and passes the values to newInstance, the single place the presenter's constructor
 * is called. A change to that constructor's parameters must be matched here in both the argument
 * list and the provider order.
 */
package com.prilaren.editProfile.interests;

import android.content.SharedPreferences;

import com.prilaren.user.TagRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestsPresenter_Factory implements Factory<InterestsPresenter> {
  private final Provider<InterestsPresenter.View> viewProvider;

  private final Provider<String> userIdProvider;

  /**
   * The Boolean from this provider is unboxed when passed to newInstance's boolean parameter, so a
   * null value fails there with a NullPointerException.
   */
  private final Provider<Boolean> is30OrOverProvider;

  private final Provider<TagRepository> tagRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  public InterestsPresenter_Factory(Provider<InterestsPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<Boolean> is30OrOverProvider,
      Provider<TagRepository> tagRepoProvider, Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.is30OrOverProvider = is30OrOverProvider;
    this.tagRepoProvider = tagRepoProvider;
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public InterestsPresenter get() {
    return newInstance(viewProvider.get(), userIdProvider.get(), is30OrOverProvider.get(), tagRepoProvider.get(), resProvider.get(), prefProvider.get());
  }

  public static InterestsPresenter_Factory create(Provider<InterestsPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<Boolean> is30OrOverProvider,
      Provider<TagRepository> tagRepoProvider, Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider) {
    return new InterestsPresenter_Factory(viewProvider, userIdProvider, is30OrOverProvider, tagRepoProvider, resProvider, prefProvider);
  }

  /**
   * Static, so code that already holds the values can build a presenter without going through
   * providers.
   */
  public static InterestsPresenter newInstance(InterestsPresenter.View view, String userId,
      boolean is30OrOver, TagRepository tagRepo, ResourceProvider res, SharedPreferences pref) {
    return new InterestsPresenter(view, userId, is30OrOver, tagRepo, res, pref);
  }
}
