/*
 * Fills the dependency fields of an existing SeeWhoLikesMePremiumViewModel as Dagger's
 * MembersInjector for that type. The constructor keeps six providers. injectMembers asks each of
 * them for one value and passes it to a static inject method that assigns the view model's field
 * directly. The injector holds no state but the providers and keeps nothing between calls.
 */
package com.prilaren.seeWhoLikesMe.premium;

import android.content.SharedPreferences;

import com.prilaren.api.FiltersRepository;
import com.prilaren.chat.network.ChatRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeWhoLikesMePremiumViewModel_MembersInjector implements MembersInjector<SeeWhoLikesMePremiumViewModel> {
  /**
   * Values are fetched lazily: nothing is requested from these providers until injectMembers is
   * called.
   */
  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ChatRepository> chatRepoProvider;

  private final Provider<TagRepository> tagRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  public SeeWhoLikesMePremiumViewModel_MembersInjector(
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
   * Same argument order as the constructor; because every parameter type is distinct, a swapped
   * argument is a compile error rather than a wrong wiring.
   */
  public static MembersInjector<SeeWhoLikesMePremiumViewModel> create(
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<ChatRepository> chatRepoProvider,
      Provider<TagRepository> tagRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    return new SeeWhoLikesMePremiumViewModel_MembersInjector(filtersRepoProvider, userRepoProvider, chatRepoProvider, tagRepoProvider, prefProvider, resProvider);
  }

  @Override
  public void injectMembers(SeeWhoLikesMePremiumViewModel instance) {
    // The six get() calls run on every injection, so sharing of instances between view models is
    // decided by the bindings, not here. Order matters on failure: an exception from one provider
    // leaves the earlier fields set and the later ones untouched.
    injectFiltersRepo(instance, filtersRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectChatRepo(instance, chatRepoProvider.get());
    injectTagRepo(instance, tagRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
  }

  /**
   * A plain field assignment without checks, so a null from the provider is stored as is; the
   * field has to be reachable from this package for the write to compile.
   */
  public static void injectFiltersRepo(SeeWhoLikesMePremiumViewModel instance,
      FiltersRepository filtersRepo) {
    instance.filtersRepo = filtersRepo;
  }

  public static void injectUserRepo(SeeWhoLikesMePremiumViewModel instance,
      UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectChatRepo(SeeWhoLikesMePremiumViewModel instance,
      ChatRepository chatRepo) {
    instance.chatRepo = chatRepo;
  }

  public static void injectTagRepo(SeeWhoLikesMePremiumViewModel instance, TagRepository tagRepo) {
    instance.tagRepo = tagRepo;
  }

  public static void injectPref(SeeWhoLikesMePremiumViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRes(SeeWhoLikesMePremiumViewModel instance, ResourceProvider res) {
    instance.res = res;
  }
}
