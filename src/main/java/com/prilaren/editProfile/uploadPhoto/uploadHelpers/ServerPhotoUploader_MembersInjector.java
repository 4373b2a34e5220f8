/*
 * Hands a ServerPhotoUploader its user and prompt repositories after the object is already
 * constructed. Each one is written directly into a field, which must therefore be reachable from
 * this package. The two providers are kept from construction and queried once per injectMembers
 * call, in a fixed order.
 */
package com.prilaren.editProfile.uploadPhoto.uploadHelpers;

import com.prilaren.api.repos.PromptRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerPhotoUploader_MembersInjector
    implements MembersInjector<ServerPhotoUploader> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<PromptRepository> promptRepoProvider;

  public ServerPhotoUploader_MembersInjector(
      Provider<UserRepository> userRepoProvider, Provider<PromptRepository> promptRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.promptRepoProvider = promptRepoProvider;
  }

  public static MembersInjector<ServerPhotoUploader> create(
      Provider<UserRepository> userRepoProvider, Provider<PromptRepository> promptRepoProvider) {
    return new ServerPhotoUploader_MembersInjector(userRepoProvider, promptRepoProvider);
  }

  @Override
  public void injectMembers(ServerPhotoUploader instance) {
    // Calling injectMembers twice on the same uploader asks each provider again and overwrites
    // both fields with whatever the providers return the second time.
    injectUserRepo(instance, userRepoProvider.get());
    injectPromptRepo(instance, promptRepoProvider.get());
  }

  public static void injectUserRepo(ServerPhotoUploader instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPromptRepo(ServerPhotoUploader instance, PromptRepository promptRepo) {
    instance.promptRepo = promptRepo;
  }
}
