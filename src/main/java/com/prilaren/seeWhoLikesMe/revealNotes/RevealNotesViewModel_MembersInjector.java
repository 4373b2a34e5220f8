/*
 * Completes a RevealNotesViewModel by filling seven fields: the filters, user, chat, admirers and
 * tag repositories, plus preferences and a ResourceProvider. The seven providers are stored by the
 * constructor, which create simply calls. injectMembers then takes one value from each provider
 * and routes it through a static setter that assigns the matching field directly. Because the
 * setters write fields instead of calling methods, the fields must be non-private in this package,
 * and renaming a field on the view model means updating its setter here.
 */
package com.prilaren.seeWhoLikesMe.revealNotes;

import android.content.SharedPreferences;

import com.prilaren.api.repos.AdmirersRepository;
import com.prilaren.api.repos.ChatRepository;
import com.prilaren.api.repos.FiltersRepository;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RevealNotesViewModel_MembersInjector implements MembersInjector<RevealNotesViewModel> {
  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ChatRepository> chatRepoProvider;

  private final Provider<AdmirersRepository> admirersRepoProvider;

  private final Provider<TagRepository> tagRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * Arguments are matched by position, and each provider type differs, so a wrong order fails to
   * compile rather than silently swapping dependencies.
   */
  public RevealNotesViewModel_MembersInjector(Provider<FiltersRepository> filtersRepoProvider,
      Provider<UserRepository> userRepoProvider, Provider<ChatRepository> chatRepoProvider,
      Provider<AdmirersRepository> admirersRepoProvider, Provider<TagRepository> tagRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider) {
    this.filtersRepoProvider = filtersRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.admirersRepoProvider = admirersRepoProvider;
    this.tagRepoProvider = tagRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<RevealNotesViewModel> create(
      Provider<FiltersRepository> filtersRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<ChatRepository> chatRepoProvider,
      Provider<AdmirersRepository> admirersRepoProvider, Provider<TagRepository> tagRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider) {
    return new RevealNotesViewModel_MembersInjector(filtersRepoProvider, userRepoProvider, chatRepoProvider, admirersRepoProvider, tagRepoProvider, prefProvider, resProvider);
  }

  @Override
public void injectMembers(RevealNotesViewModel instance) {
    // There is one get() per provider per call. Running injectMembers twice replaces every field
    // again, and whether the objects are the same each time depends on how each binding is scoped.
    injectFiltersRepo(instance, filtersRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectChatRepo(instance, chatRepoProvider.get());
    injectAdmirersRepo(instance, admirersRepoProvider.get());
    injectTagRepo(instance, tagRepoProvider.get());
    // pref and res are assigned last, so a failure in any earlier provider leaves both of them
    // unset on this call.
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
  }

  /**
   * Like every setter here, this writes the given value straight into the field, with no check and
   * no side effects.
   */
  public static void injectFiltersRepo(RevealNotesViewModel instance,
      FiltersRepository filtersRepo) {
    instance.filtersRepo = filtersRepo;
  }

  public static void injectUserRepo(RevealNotesViewModel instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectChatRepo(RevealNotesViewModel instance, ChatRepository chatRepo) {
    instance.chatRepo = chatRepo;
  }

  public static void injectAdmirersRepo(RevealNotesViewModel instance,
      AdmirersRepository admirersRepo) {
    instance.admirersRepo = admirersRepo;
  }

  public static void injectTagRepo(RevealNotesViewModel instance, TagRepository tagRepo) {
    instance.tagRepo = tagRepo;
  }

  public static void injectPref(RevealNotesViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRes(RevealNotesViewModel instance, ResourceProvider res) {
    instance.res = res;
  }
}
