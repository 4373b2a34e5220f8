/*
 * Injects five fields into an AdmirerViewProfileActivity: the signed-in user id, three
 * repositories and SharedPreferences. Each dependency is held as a Provider. injectMembers fetches
 * one value from each provider in a fixed order and hands it to a static setter that writes the
 * field. Any single field can also be set directly by calling its setter.
 */
package com.prilaren.ui;

import android.content.SharedPreferences;

import com.prilaren.user.PromptRepository;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class AdmirerViewProfileActivity_MembersInjector implements MembersInjector<AdmirerViewProfileActivity> {
  private final Provider<String> signedInUserIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<TagRepository> tagRepoProvider;

  private final Provider<PromptRepository> promptRepoProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public AdmirerViewProfileActivity_MembersInjector(Provider<String> signedInUserIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<TagRepository> tagRepoProvider,
      Provider<PromptRepository> promptRepoProvider, Provider<SharedPreferences> prefsProvider) {
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.tagRepoProvider = tagRepoProvider;
    this.promptRepoProvider = promptRepoProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<AdmirerViewProfileActivity> create(
      Provider<String> signedInUserIdProvider, Provider<UserRepository> userRepoProvider,
      Provider<TagRepository> tagRepoProvider, Provider<PromptRepository> promptRepoProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new AdmirerViewProfileActivity_MembersInjector(signedInUserIdProvider, userRepoProvider, tagRepoProvider, promptRepoProvider, prefsProvider);
  }

  @Override
  public void injectMembers(AdmirerViewProfileActivity instance) {
    // Fields are filled in this order: user id, user repo, tag repo, prompt repo, prefs. If any
    // get() throws, every field after it stays unassigned.
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectTagRepo(instance, tagRepoProvider.get());
    injectPromptRepo(instance, promptRepoProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  @Named("user__id")
  public static void injectSignedInUserId(AdmirerViewProfileActivity instance,
      String signedInUserId) {
    // The id is written straight into the field with no null or empty check, so the activity
    // receives exactly what the provider returned.
    instance.signedInUserId = signedInUserId;
  }

  public static void injectUserRepo(AdmirerViewProfileActivity instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectTagRepo(AdmirerViewProfileActivity instance, TagRepository tagRepo) {
    instance.tagRepo = tagRepo;
  }

  public static void injectPromptRepo(AdmirerViewProfileActivity instance,
      PromptRepository promptRepo) {
    instance.promptRepo = promptRepo;
  }

  /**
   * Like the other setters, this is a single assignment with no side effects beyond the field, and
   * it does not depend on the stored providers.
   */
  public static void injectPrefs(AdmirerViewProfileActivity instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }
}
