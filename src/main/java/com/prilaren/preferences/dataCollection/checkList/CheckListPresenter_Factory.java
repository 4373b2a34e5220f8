/*
 * Builds a CheckListPresenter from a CheckListPresenter.View, a String user id, a
 * FiltersRepository and a ResourceProvider. Each get() reads all four providers and calls the
 * constructor, so every call yields a new presenter.
 */
package com.prilaren.preferences.dataCollection.checkList;

import com.prilaren.api.FiltersRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckListPresenter_Factory implements Factory<CheckListPresenter> {
  private final Provider<CheckListPresenter.View> viewProvider;

  /**
   * Supplies the userId passed unchanged to the presenter. Nothing here checks it for null or
   * empty.
   */
  private final Provider<String> userIdProvider;

  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  public CheckListPresenter_Factory(Provider<CheckListPresenter.View> viewProvider, Provider<String> userIdProvider,
      Provider<FiltersRepository> filtersRepoProvider, Provider<ResourceProvider> resProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.filtersRepoProvider = filtersRepoProvider;
    this.resProvider = resProvider;
  }

  @Override
  public CheckListPresenter get() {
    // Arguments are evaluated left to right: view, userId, filtersRepo, res. If one provider
    // throws, the later ones are not called and no presenter is created.
    return newInstance(viewProvider.get(), userIdProvider.get(), filtersRepoProvider.get(), resProvider.get());
  }

  public static CheckListPresenter_Factory create(Provider<CheckListPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<FiltersRepository> filtersRepoProvider,
      Provider<ResourceProvider> resProvider) {
    return new CheckListPresenter_Factory(viewProvider, userIdProvider, filtersRepoProvider, resProvider);
  }

  /**
   * Lets a caller that already holds the four values bypass the providers. The values go to the
   * constructor in the same order.
   */
  public static CheckListPresenter newInstance(CheckListPresenter.View view, String userId,
      FiltersRepository filtersRepo, ResourceProvider res) {
    return new CheckListPresenter(view, userId, filtersRepo, res);
  }
}
