/*
 * Fills a DatesLocationHandler with its user repository and user id through Dagger's
 * MembersInjector, taking one value from each stored provider per injectMembers call. The
 * repository is written as a field, while the id goes through the handler's setter.
 */
package com.prilaren.helper;

import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class DatesLocationHandler_MembersInjector implements MembersInjector<DatesLocationHandler> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<String> userIdProvider;

  public DatesLocationHandler_MembersInjector(Provider<UserRepository> userRepoProvider,
      Provider<String> userIdProvider) {
    this.userRepoProvider = userRepoProvider;
    this.userIdProvider = userIdProvider;
  }

  public static MembersInjector<DatesLocationHandler> create(
      Provider<UserRepository> userRepoProvider, Provider<String> userIdProvider) {
    return new DatesLocationHandler_MembersInjector(userRepoProvider, userIdProvider);
  }

  @Override
  public void injectMembers(DatesLocationHandler instance) {
    injectUserRepo(instance, userRepoProvider.get());
    injectUserId(instance, userIdProvider.get());
  }

  public static void injectUserRepo(DatesLocationHandler instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  @Named("user__id")
  public static void injectUserId(DatesLocationHandler instance, String userId) {
    // Because this goes through setUserId and not a field write, any logic in that setter runs at
    // injection time, after injectMembers has already set userRepo.
    instance.setUserId(userId);
  }
}
