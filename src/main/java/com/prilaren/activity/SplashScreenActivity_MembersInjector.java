/*
 * Gives an existing SplashScreenActivity its MiscellaneousRepository by writing the repo field.
 * create stores the provider, and injectMembers fetches a repository from it and passes it to
 * injectRepo.
 */
package com.prilaren.activity;

import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<MiscellaneousRepository> repoProvider;

  public SplashScreenActivity_MembersInjector(Provider<MiscellaneousRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<MiscellaneousRepository> repoProvider) {
    return new SplashScreenActivity_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    injectRepo(instance, repoProvider.get());
  }

  public static void injectRepo(SplashScreenActivity instance, MiscellaneousRepository repo) {
    // The field is written directly, so repo must be reachable from this package and must not be
    // private.
    instance.repo = repo;
  }
}
