/*
 * Injects a SimpleUserHandler's user repository and user id through Dagger's MembersInjector,
 * taking one value from each stored provider per injectMembers call. The repository is assigned as
 * a field, while the id is handed to the handler's setter.
 */
package com.prilaren.helper;

import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class SimpleUserHandler_MembersInjector implements MembersInjector<SimpleUserHandler> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<String> userIdProvider;

  public SimpleUserHandler_MembersInjector(Provider<UserRepository> userRepoProvider,
      Provider<String> userIdProvider) {
    this.userRepoProvider = userRepoProvider;
    this.userIdProvider = userIdProvider;
  }

  public static MembersInjector<SimpleUserHandler> create(Provider<UserRepository> userRepoProvider,
      Provider<String> userIdProvider) {
    return new SimpleUserHandler_MembersInjector(userRepoProvider, userIdProvider);
  }

  @Override
  public void injectMembers(SimpleUserHandler instance) {
    injectUserRepo(instance, userRepoProvider.get());
    injectUserId(instance, userIdProvider.get());
  }

  public static void injectUserRepo(SimpleUserHandler instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  @Named("user__id")
  public static void injectUserId(SimpleUserHandler instance, String userId) {
    // Uses setUserId rather than a field write, so whatever that setter does runs at injection
    // time, after userRepo has been set.
    instance.setUserId(userId);
  }
}
