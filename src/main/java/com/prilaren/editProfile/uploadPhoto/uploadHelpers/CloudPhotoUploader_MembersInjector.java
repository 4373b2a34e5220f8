/*
 * Supplies a CloudPhotoUploader, created elsewhere, with its user and prompt repositories by
 * assigning them straight into its fields. injectMembers takes one value from each of the two
 * providers, user repository first, and passes it to the matching static setter. The setters can
 * also be called alone to set a single field.
 */
package com.prilaren.editProfile.uploadPhoto.uploadHelpers;

import com.prilaren.api.repos.PromptRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudPhotoUploader_MembersInjector implements MembersInjector<CloudPhotoUploader> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<PromptRepository> promptRepoProvider;

  public CloudPhotoUploader_MembersInjector(
      Provider<UserRepository> userRepoProvider, Provider<PromptRepository> promptRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.promptRepoProvider = promptRepoProvider;
  }

  public static MembersInjector<CloudPhotoUploader> create(
      Provider<UserRepository> userRepoProvider, Provider<PromptRepository> promptRepoProvider) {
    return new CloudPhotoUploader_MembersInjector(userRepoProvider, promptRepoProvider);
  }

  @Override
  public void injectMembers(CloudPhotoUploader instance) {
    // If the user repository provider throws, the prompt repository is never fetched and that
    // field keeps its prior value.
    injectUserRepo(instance, userRepoProvider.get());
    injectPromptRepo(instance, promptRepoProvider.get());
  }

  public static void injectUserRepo(CloudPhotoUploader instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPromptRepo(CloudPhotoUploader instance, PromptRepository promptRepo) {
    instance.promptRepo = promptRepo;
  }
}
