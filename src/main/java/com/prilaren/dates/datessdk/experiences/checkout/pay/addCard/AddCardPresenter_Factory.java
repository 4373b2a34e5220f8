/*
 * Builds AddCardPresenter instances from six providers: the view, the experiences repository,
 * shared preferences, a simple user interactor, a resource provider and a user id string. The
 * constructor only stores the providers. get() resolves each one once and passes the values to
 * newInstance, which calls the presenter constructor directly. create wraps the constructor as a
 * static shortcut.
 */
package com.prilaren.dates.datessdk.experiences.checkout.pay.addCard;

import android.content.SharedPreferences;

import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCardPresenter_Factory implements Factory<AddCardPresenter> {
  private final Provider<AddCardPresenter.View> viewProvider;

  private final Provider<ExperiencesRepository> repoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<SimpleUserInteractor> simpleUserInteractorProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<String> userIdProvider;

  public AddCardPresenter_Factory(Provider<AddCardPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider, Provider<SharedPreferences> prefProvider,
      Provider<SimpleUserInteractor> simpleUserInteractorProvider,
      Provider<ResourceProvider> resProvider, Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.prefProvider = prefProvider;
    this.simpleUserInteractorProvider = simpleUserInteractorProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public AddCardPresenter get() {
    // Every call produces a new presenter and resolves each provider again. Preferences come
    // before the user interactor here, unlike the search presenter's argument order.
    return newInstance(viewProvider.get(), repoProvider.get(), prefProvider.get(), simpleUserInteractorProvider.get(), resProvider.get(), userIdProvider.get());
  }

  public static AddCardPresenter_Factory create(Provider<AddCardPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider, Provider<SharedPreferences> prefProvider,
      Provider<SimpleUserInteractor> simpleUserInteractorProvider,
      Provider<ResourceProvider> resProvider, Provider<String> userIdProvider) {
    return new AddCardPresenter_Factory(viewProvider, repoProvider, prefProvider, simpleUserInteractorProvider, resProvider, userIdProvider);
  }

  public static AddCardPresenter newInstance(AddCardPresenter.View view,
      ExperiencesRepository repo, SharedPreferences pref,
      SimpleUserInteractor simpleUserInteractor, ResourceProvider res, String userId) {
    // The arguments go to the constructor unchanged and in this order. Reordering them would bind
    // the wrong dependency wherever adjacent types match, or fail to compile.
    return new AddCardPresenter(view, repo, pref, simpleUserInteractor, res, userId);
  }
}
