/*
 * Builds an AccountPresenter from a view, a filters repository, a prompt repository and a user id.
 * get resolves all four providers in that order and passes the results to newInstance, which calls
 * the presenter's constructor. create wraps the providers without resolving them. newInstance is
 * for callers that already hold the four arguments.
 */
package com.prilaren.account;

import com.prilaren.api.FiltersRepository;
import com.prilaren.user.PromptRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final Provider<AccountPresenter.View> viewProvider;

  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<PromptRepository> promptRepoProvider;

  // An unqualified String provider. The value it yields is passed to the constructor as userId, so
  // the caller must supply the provider for the intended id.
  private final Provider<String> userIdProvider;

  public AccountPresenter_Factory(Provider<AccountPresenter.View> viewProvider,
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<PromptRepository> promptRepoProvider, Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.filtersRepoProvider = filtersRepoProvider;
    this.promptRepoProvider = promptRepoProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public AccountPresenter get() {
    // All four providers are queried on every call, so each presenter gets freshly resolved
    // arguments. A failing provider stops construction before the constructor runs.
    return newInstance(viewProvider.get(), filtersRepoProvider.get(), promptRepoProvider.get(), userIdProvider.get());
  }

  public static AccountPresenter_Factory create(Provider<AccountPresenter.View> viewProvider,
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<PromptRepository> promptRepoProvider, Provider<String> userIdProvider) {
    return new AccountPresenter_Factory(viewProvider, filtersRepoProvider, promptRepoProvider, userIdProvider);
  }

  public static AccountPresenter newInstance(AccountPresenter.View view,
      FiltersRepository filtersRepo, PromptRepository promptRepo, String userId) {
    return new AccountPresenter(view, filtersRepo, promptRepo, userId);
  }
}
