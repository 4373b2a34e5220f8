/*
 * Creates BirthdatePresenter objects through constructor injection. Six providers are stored at
 * construction. Each get call asks every provider for a value and passes the results in a fixed
 * order to newInstance, which calls the presenter constructor. The view and the user id come
 * through the same provider mechanism as the repositories, so the graph that supplies this factory
 * must bind them as well.
 */
package com.prilaren.newOnboardingV2.birthdate;

import android.content.SharedPreferences;

import com.prilaren.api.FiltersRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BirthdatePresenter_Factory implements Factory<BirthdatePresenter> {
  private final Provider<BirthdatePresenter.View> viewProvider;

  /**
   * The graph must bind a String for this slot, and the factory passes whatever that binding
   * yields to the presenter as the user id.
   */
  private final Provider<String> userIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  public BirthdatePresenter_Factory(Provider<BirthdatePresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<UserRepository> userRepoProvider,
      Provider<FiltersRepository> filtersRepoProvider, Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.filtersRepoProvider = filtersRepoProvider;
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public BirthdatePresenter get() {
    // A fresh value is pulled from all six providers on each call. Whether two presenters share a
    // repository or preferences object depends on how those providers are bound.
    return newInstance(viewProvider.get(), userIdProvider.get(), userRepoProvider.get(), filtersRepoProvider.get(), resProvider.get(), prefProvider.get());
  }

  public static BirthdatePresenter_Factory create(
      Provider<BirthdatePresenter.View> viewProvider, Provider<String> userIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<FiltersRepository> filtersRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<SharedPreferences> prefProvider) {
    return new BirthdatePresenter_Factory(viewProvider, userIdProvider, userRepoProvider, filtersRepoProvider, resProvider, prefProvider);
  }

  /**
   * Lets a caller that holds plain values build a presenter without providers. The argument order
   * matches both the constructor call and the order used in get.
   */
  public static BirthdatePresenter newInstance(BirthdatePresenter.View view, String userId,
      UserRepository userRepo, FiltersRepository filtersRepo, ResourceProvider res,
      SharedPreferences pref) {
    return new BirthdatePresenter(view, userId, userRepo, filtersRepo, res, pref);
  }
}
