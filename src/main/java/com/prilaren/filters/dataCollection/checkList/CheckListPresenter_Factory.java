/*
 * Builds a CheckListPresenter by constructor injection from four values: the view, a user id
 * string, the filters repository and the resource provider. get pulls each value from its held
 * provider in argument order and passes them to newInstance, so each call yields a new presenter.
 */
package com.prilaren.filters.dataCollection.checkList;

import com.prilaren.api.repos.FiltersRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckListPresenter_Factory implements Factory<CheckListPresenter> {
  private final Provider<CheckListPresenter.View> viewProvider;

  /**
   * A plain String binding. Which string it carries is decided by the graph that supplies this
   * provider; this factory only forwards it.
   */
  private final Provider<String> userIdProvider;

  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  public CheckListPresenter_Factory(Provider<CheckListPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<FiltersRepository> filtersRepoProvider,
      Provider<ResourceProvider> resProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.filtersRepoProvider = filtersRepoProvider;
    this.resProvider = resProvider;
  }

  @Override
  public CheckListPresenter get() {
    return newInstance(viewProvider.get(), userIdProvider.get(), filtersRepoProvider.get(), resProvider.get());
  }

  public static CheckListPresenter_Factory create(Provider<CheckListPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<FiltersRepository> filtersRepoProvider,
      Provider<ResourceProvider> resProvider) {
    return new CheckListPresenter_Factory(viewProvider, userIdProvider, filtersRepoProvider, resProvider);
  }

  public static CheckListPresenter newInstance(CheckListPresenter.View view, String userId,
      FiltersRepository filtersRepo, ResourceProvider res) {
    // There are no null checks here, so whatever the providers return, including null, reaches the
    // constructor.
    return new CheckListPresenter(view, userId, filtersRepo, res);
  }
}
