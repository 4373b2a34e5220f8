/*
 * Fills the dependency fields of an existing ViewProfileFragment: the signed-in user id,
 * repositories for users, tags and prompts, and two SharedPreferences instances. injectMembers
 * pulls one value from each provider and hands it to a static setter that assigns the matching
 * field. The setters are public, so other code can inject a single field on its own.
 */
package com.prilaren.viewProfile;

import android.content.SharedPreferences;

import com.prilaren.user.PromptRepository;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ViewProfileFragment_MembersInjector
    implements MembersInjector<ViewProfileFragment> {
  /**
   * Supplies the String qualified as user__id, matching the Named annotation on its setter.
   */
  private final Provider<String> signedInUserIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<TagRepository> tagRepoProvider;

  private final Provider<PromptRepository> promptRepoProvider;

  /**
   * prefsProvider and prefProvider share a type but feed the separate fields prefs and pref.
   * Swapping them in the constructor would still compile, yet each field would be set from the
   * other's binding.
   */
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<SharedPreferences> prefProvider;

  public ViewProfileFragment_MembersInjector(Provider<String> signedInUserIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<TagRepository> tagRepoProvider,
      Provider<PromptRepository> promptRepoProvider, Provider<SharedPreferences> prefsProvider,
      Provider<SharedPreferences> prefProvider) {
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.tagRepoProvider = tagRepoProvider;
    this.promptRepoProvider = promptRepoProvider;
    this.prefsProvider = prefsProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<ViewProfileFragment> create(
      Provider<String> signedInUserIdProvider, Provider<UserRepository> userRepoProvider,
      Provider<TagRepository> tagRepoProvider, Provider<PromptRepository> promptRepoProvider,
      Provider<SharedPreferences> prefsProvider, Provider<SharedPreferences> prefProvider) {
    return new ViewProfileFragment_MembersInjector(signedInUserIdProvider, userRepoProvider,
        tagRepoProvider, promptRepoProvider, prefsProvider, prefProvider);
  }

  /**
   * Fields are assigned one at a time, user id first and the two preferences last, with no
   * rollback. If a provider throws partway, the fragment keeps the fields already set and the
   * later ones stay unassigned.
   */
  @Override
  public void injectMembers(ViewProfileFragment instance) {
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectTagRepo(instance, tagRepoProvider.get());
    injectPromptRepo(instance, promptRepoProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectPref(instance, prefProvider.get());
  }

  @Named("user__id")
  public static void injectSignedInUserId(ViewProfileFragment instance, String signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }

  public static void injectUserRepo(ViewProfileFragment instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectTagRepo(ViewProfileFragment instance, TagRepository tagRepo) {
    instance.tagRepo = tagRepo;
  }

  public static void injectPromptRepo(ViewProfileFragment instance, PromptRepository promptRepo) {
    instance.promptRepo = promptRepo;
  }

  public static void injectPrefs(ViewProfileFragment instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectPref(ViewProfileFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
