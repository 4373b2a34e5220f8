/*
 * Creates RelationshipInterestPresenter instances for Dagger from five stored providers. Each
 * get() takes one value from every provider and passes them to newInstance, which calls the
 * presenter constructor; newInstance is also usable directly when the values are at hand.
 * Parameter order here differs from the gender and last-name factories: SharedPreferences comes
 * third, before UserRepository.
 */
package com.prilaren.newOnboardingV2.relationshpInterest;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelationshipInterestPresenter_Factory implements Factory<RelationshipInterestPresenter> {
  private final Provider<RelationshipInterestPresenter.View> viewProvider;

  /**
   * Unboxed into long in get(); a null from this provider throws NullPointerException.
   */
  private final Provider<Long> userIdProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  public RelationshipInterestPresenter_Factory(
      Provider<RelationshipInterestPresenter.View> viewProvider,
      Provider<Long> userIdProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<ResourceProvider> resProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.prefProvider = prefProvider;
    this.userRepoProvider = userRepoProvider;
    this.resProvider = resProvider;
  }

  @Override
  public RelationshipInterestPresenter get() {
    // Provider order must track the constructor: view, userId, prefs, userRepo, res. Swapping
    // prefs and userRepo would not compile, since their types differ.
    return newInstance(viewProvider.get(), userIdProvider.get(), prefProvider.get(), userRepoProvider.get(), resProvider.get());
  }

  public static RelationshipInterestPresenter_Factory create(
      Provider<RelationshipInterestPresenter.View> viewProvider,
      Provider<Long> userIdProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<ResourceProvider> resProvider) {
    return new RelationshipInterestPresenter_Factory(viewProvider, userIdProvider, prefProvider, userRepoProvider, resProvider);
  }

  public static RelationshipInterestPresenter newInstance(RelationshipInterestPresenter.View view,
      long userId, SharedPreferences prefProvider, UserRepository userRepo,
      ResourceProvider resProvider) {
    return new RelationshipInterestPresenter(view, userId, prefProvider, userRepo, resProvider);
  }
}
