/*
 * Fills the dependency fields of an existing SeeWhoLikesMeLockedViewModel as Dagger's
 * MembersInjector for that type. The six providers are kept from construction, and each
 * injectMembers call pulls one value from every provider. Each value goes to the matching static
 * inject method, which writes it straight into the view model's field.
 */
package com.prilaren.seeWhoLikesMe.locked;

import android.content.SharedPreferences;

import com.prilaren.api.FiltersRepository;
import com.prilaren.chat.network.ChatRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeWhoLikesMeLockedViewModel_MembersInjector implements MembersInjector<SeeWhoLikesMeLockedViewModel> {
  /**
   * The providers are only stored here and none is asked for a value until injectMembers runs, so
   * building the injector builds no repository.
   */
  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ChatRepository> chatRepoProvider;

  private final Provider<TagRepository> tagRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  public SeeWhoLikesMeLockedViewModel_MembersInjector(
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<ChatRepository> chatRepoProvider,
      Provider<TagRepository> tagRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    this.filtersRepoProvider = filtersRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.tagRepoProvider = tagRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor; each parameter has a different
   * type, so passing them in the wrong order fails to compile.
   */
  public static MembersInjector<SeeWhoLikesMeLockedViewModel> create(
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<ChatRepository> chatRepoProvider,
      Provider<TagRepository> tagRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    return new SeeWhoLikesMeLockedViewModel_MembersInjector(filtersRepoProvider, userRepoProvider, chatRepoProvider, tagRepoProvider, prefProvider, resProvider);
  }

  @Override
  public void injectMembers(SeeWhoLikesMeLockedViewModel instance) {
    // get() is called again on every injectMembers call, so whether two view models share one
    // repository depends on the binding behind each provider. Fields are set in this order: if a
    // later get() throws, the fields above it are already assigned and the rest stay unset.
    injectFiltersRepo(instance, filtersRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectChatRepo(instance, chatRepoProvider.get());
    injectTagRepo(instance, tagRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
  }

  /**
   * Each static inject method is one direct field write with no null check, so the target field
   * must be visible from this package. These methods can also be called alone to set a single
   * dependency.
   */
  public static void injectFiltersRepo(SeeWhoLikesMeLockedViewModel instance,
      FiltersRepository filtersRepo) {
    instance.filtersRepo = filtersRepo;
  }

  public static void injectUserRepo(SeeWhoLikesMeLockedViewModel instance,
      UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectChatRepo(SeeWhoLikesMeLockedViewModel instance,
      ChatRepository chatRepo) {
    instance.chatRepo = chatRepo;
  }

  public static void injectTagRepo(SeeWhoLikesMeLockedViewModel instance, TagRepository tagRepo) {
    instance.tagRepo = tagRepo;
  }

  public static void injectPref(SeeWhoLikesMeLockedViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRes(SeeWhoLikesMeLockedViewModel instance, ResourceProvider res) {
    instance.res = res;
  }
}
