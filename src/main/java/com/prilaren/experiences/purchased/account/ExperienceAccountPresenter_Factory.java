/*
 * Builds ExperienceAccountPresenter from a view, the experiences, user and premium repositories,
 * and a user id. Each dependency comes from its own provider. get() resolves all five and passes
 * them to newInstance, which calls the constructor. The user id is provided boxed and unboxed
 * before the call.
 */
package com.prilaren.experiences.purchased.account;

import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperienceAccountPresenter_Factory implements Factory<ExperienceAccountPresenter> {
  private final Provider<ExperienceAccountPresenter.View> viewProvider;

  private final Provider<ExperiencesRepository> repoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  /**
   * Boxed because providers yield objects; it is converted to a primitive long before the
   * presenter is built.
   */
  private final Provider<Long> userIdProvider;

  public ExperienceAccountPresenter_Factory(Provider<ExperienceAccountPresenter.View> viewProvider, Provider<ExperiencesRepository> repoProvider, Provider<UserRepository> userRepoProvider, Provider<PremiumRepository> premiumRepoProvider, Provider<Long> userIdProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.userRepoProvider = userRepoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ExperienceAccountPresenter get() {
    // Java evaluates arguments left to right, so providers run in order view, repo, userRepo,
    // premiumRepo, userId; a null Long makes longValue() throw NullPointerException after the
    // other four have run.
    return newInstance(viewProvider.get(), repoProvider.get(), userRepoProvider.get(), premiumRepoProvider.get(), userIdProvider.get().longValue());
  }

  public static ExperienceAccountPresenter_Factory create(Provider<ExperienceAccountPresenter.View> viewProvider, Provider<ExperiencesRepository> repoProvider, Provider<UserRepository> userRepoProvider, Provider<PremiumRepository> premiumRepoProvider, Provider<Long> userIdProvider) {
    // Wraps the five providers without resolving any of them.
    return new ExperienceAccountPresenter_Factory(viewProvider, repoProvider, userRepoProvider, premiumRepoProvider, userIdProvider);
  }

  public static ExperienceAccountPresenter newInstance(ExperienceAccountPresenter.View view, ExperiencesRepository repo, UserRepository userRepo, PremiumRepository premiumRepo, long userId) {
    // Calls the constructor directly with already resolved values, so callers outside Dagger can
    // build a presenter the same way.
    return new ExperienceAccountPresenter(view, repo, userRepo, premiumRepo, userId);
  }
}
