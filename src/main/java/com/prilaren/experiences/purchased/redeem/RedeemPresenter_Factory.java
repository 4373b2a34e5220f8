/*
 * Builds RedeemPresenter instances from five providers: the view, an ExperiencesRepository,
 * SharedPreferences, a ResourceProvider and the user id. Each get() call takes one value from
 * every provider and builds a new presenter, so this class keeps no presenter between calls.
 * newInstance skips the providers for a caller that already holds the values.
 */
package com.prilaren.experiences.purchased.redeem;

import android.content.SharedPreferences;

import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemPresenter_Factory implements Factory<RedeemPresenter> {
  private final Provider<RedeemPresenter.View> viewProvider;

  private final Provider<ExperiencesRepository> repoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<Long> userIdProvider;

  public RedeemPresenter_Factory(Provider<RedeemPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider, Provider<Long> userIdProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public RedeemPresenter get() {
    // Arguments are evaluated left to right, view first and user id last, so if the repository
    // provider throws, the preferences, resource and user id providers are never asked.
    return new RedeemPresenter(viewProvider.get(), repoProvider.get(), prefProvider.get(), resProvider.get(), userIdProvider.get());
  }

  public static RedeemPresenter_Factory create(Provider<RedeemPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider, Provider<Long> userIdProvider) {
    return new RedeemPresenter_Factory(viewProvider, repoProvider, prefProvider, resProvider, userIdProvider);
  }

  /**
   * userId is a primitive long here, so this path cannot pass a null id to the constructor, unlike
   * the boxed Long from userIdProvider in get().
   */
  public static RedeemPresenter newInstance(RedeemPresenter.View view,
      ExperiencesRepository repo, SharedPreferences pref, ResourceProvider resProvider,
      long userId) {
    return new RedeemPresenter(view, repo, pref, resProvider, userId);
  }
}
