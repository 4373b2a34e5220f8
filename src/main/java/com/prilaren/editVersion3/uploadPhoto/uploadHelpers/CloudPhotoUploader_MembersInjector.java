/*
 * Sets the userRepo field of an existing CloudPhotoUploader from a UserRepository provider.
 * injectMembers fetches one repository from the provider on each call and writes it through
 * injectUserRepo, which assigns the field directly, so that field has to remain non-private and
 * reachable from this package.
 */
package com.prilaren.editVersion3.uploadPhoto.uploadHelpers;

import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudPhotoUploader_MembersInjector implements MembersInjector<CloudPhotoUploader> {
  private final Provider<UserRepository> userRepoProvider;

  public CloudPhotoUploader_MembersInjector(Provider<UserRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<CloudPhotoUploader> create(
      Provider<UserRepository> userRepoProvider) {
    return new CloudPhotoUploader_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(CloudPhotoUploader instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectUserRepo(CloudPhotoUploader instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }
}
