/*
 * Gives an existing ServerPhotoUploader its UserRepository: injectMembers pulls a value from the
 * stored provider on every call and passes it to the static injectUserRepo, which overwrites the
 * field with no null check. Calling it twice on one uploader replaces the first repository with
 * whatever the provider returns next.
 */
package com.prilaren.editVersion3.uploadPhoto.uploadHelpers;

import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerPhotoUploader_MembersInjector implements MembersInjector<ServerPhotoUploader> {
  private final Provider<UserRepository> userRepoProvider;

  public ServerPhotoUploader_MembersInjector(Provider<UserRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<ServerPhotoUploader> create(
      Provider<UserRepository> userRepoProvider) {
    return new ServerPhotoUploader_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(ServerPhotoUploader instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectUserRepo(ServerPhotoUploader instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }
}
