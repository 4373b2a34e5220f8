/*
 * Builds an AllDatesWithinCategoryPresenter from a view, data sources, interactors and a user ID
 * string. get() resolves every provider at call time and passes the results to newInstance, which
 * calls the constructor in the same argument order. Each call produces a new presenter, and this
 * class keeps no instance between calls.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory;

import android.content.SharedPreferences;

import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.helper.mutualcommonandnetworking.interactors.LocationInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllDatesWithinCategoryPresenter_Factory implements Factory<AllDatesWithinCategoryPresenter> {
  // Each field holds a provider, not a value, so dependencies are resolved when get() runs rather
  // than when the factory is created.
  private final Provider<AllDatesWithinCategoryPresenter.View> viewProvider;

  private final Provider<ExperiencesRepository> repoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<LocationInteractor> datesLocationInteractorProvider;

  private final Provider<SimpleUserInteractor> simpleUserInteractorProvider;

  // A plain String binding: whichever string the graph supplies here is passed as userId, with no
  // check in this class.
  private final Provider<String> userIdProvider;

  public AllDatesWithinCategoryPresenter_Factory(
      Provider<AllDatesWithinCategoryPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider,
      Provider<LocationInteractor> datesLocationInteractorProvider,
      Provider<SimpleUserInteractor> simpleUserInteractorProvider,
      Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
    this.datesLocationInteractorProvider = datesLocationInteractorProvider;
    this.simpleUserInteractorProvider = simpleUserInteractorProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public AllDatesWithinCategoryPresenter get() {
    // Providers are asked in constructor order, viewProvider first; one that throws stops the
    // rest, and no presenter is built.
    return newInstance(viewProvider.get(), repoProvider.get(), prefProvider.get(), resProvider.get(), datesLocationInteractorProvider.get(), simpleUserInteractorProvider.get(), userIdProvider.get());
  }

  public static AllDatesWithinCategoryPresenter_Factory create(
      Provider<AllDatesWithinCategoryPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider,
      Provider<LocationInteractor> datesLocationInteractorProvider,
      Provider<SimpleUserInteractor> simpleUserInteractorProvider,
      Provider<String> userIdProvider) {
    return new AllDatesWithinCategoryPresenter_Factory(viewProvider, repoProvider, prefProvider, resProvider, datesLocationInteractorProvider, simpleUserInteractorProvider, userIdProvider);
  }

  // Lets a caller construct the presenter from ready values without providers; arguments must
  // match the constructor's order, which puts the repository before preferences and the location
  // interactor before the user interactor.
  public static AllDatesWithinCategoryPresenter newInstance(AllDatesWithinCategoryPresenter.View view,
      ExperiencesRepository repo, SharedPreferences pref, ResourceProvider res,
      LocationInteractor datesLocationInteractor, SimpleUserInteractor simpleUserInteractor,
      String userId) {
    return new AllDatesWithinCategoryPresenter(view, repo, pref, res, datesLocationInteractor, simpleUserInteractor, userId);
  }
}
