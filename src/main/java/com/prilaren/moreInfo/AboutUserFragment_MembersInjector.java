/*
 * Dagger members injector that fills five fields of an AboutUserFragment: a tag repository, a
 * premium repository, a user repository, shared preferences and the signed-in user id.
 * injectMembers pulls one value from each provider and hands it to the matching static inject
 * method, which assigns the fragment's field directly. Because those methods write straight to the
 * fields, the fields cannot be private. Each static inject method can also be called on its own to
 * set a single field.
 */
package com.prilaren.moreInfo;

import android.content.SharedPreferences;

import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUserFragment_MembersInjector implements MembersInjector<AboutUserFragment> {
  private final Provider<TagRepository> tagRepoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * Supplies a boxed Long that is unboxed when passed to injectSignedInUserId, so a null from this
   * provider throws NullPointerException there.
   */
  private final Provider<Long> signedInUserIdProvider;

  public AboutUserFragment_MembersInjector(Provider<TagRepository> tagRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<Long> signedInUserIdProvider) {
    this.tagRepoProvider = tagRepoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
  }

  /**
   * Same result as the constructor: it only stores the five providers and calls none of them yet.
   */
  public static MembersInjector<AboutUserFragment> create(Provider<TagRepository> tagRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<Long> signedInUserIdProvider) {
    return new AboutUserFragment_MembersInjector(tagRepoProvider, premiumRepoProvider, userRepoProvider, prefProvider, signedInUserIdProvider);
  }

  @Override
  public void injectMembers(AboutUserFragment instance) {
    injectTagRepo(instance, tagRepoProvider.get());
    injectPremiumRepo(instance, premiumRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectSignedInUserId(instance, signedInUserIdProvider.get());
  }

  public static void injectTagRepo(AboutUserFragment instance, TagRepository tagRepo) {
    instance.tagRepo = tagRepo;
  }

  public static void injectPremiumRepo(AboutUserFragment instance, PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }

  public static void injectUserRepo(AboutUserFragment instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPref(AboutUserFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * Takes a primitive long, so a zero is stored as is and no null can reach the field.
   */
  public static void injectSignedInUserId(AboutUserFragment instance, long signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }
}
