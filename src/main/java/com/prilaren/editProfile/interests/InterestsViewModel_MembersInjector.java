/*
 * Sets the SharedPreferences and TagRepository fields of an InterestsViewModel through Dagger's
 * MembersInjector contract. injectMembers takes one value from each provider and passes it to a
 * static setter that assigns the field directly. The preferences are set first, then the tag
 * repository.
 */
package com.prilaren.editProfile.interests;

import android.content.SharedPreferences;

import com.prilaren.user.TagRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterestsViewModel_MembersInjector implements MembersInjector<InterestsViewModel> {
  private final Provider<SharedPreferences> prefProvider;

  private final Provider<TagRepository> tagRepoProvider;

  public InterestsViewModel_MembersInjector(Provider<SharedPreferences> prefProvider,
      Provider<TagRepository> tagRepoProvider) {
    this.prefProvider = prefProvider;
    this.tagRepoProvider = tagRepoProvider;
  }

  public static MembersInjector<InterestsViewModel> create(
      Provider<SharedPreferences> prefProvider, Provider<TagRepository> tagRepoProvider) {
    return new InterestsViewModel_MembersInjector(prefProvider, tagRepoProvider);
  }

  @Override
  public void injectMembers(InterestsViewModel instance) {
    injectPref(instance, prefProvider.get());
    injectTagRepo(instance, tagRepoProvider.get());
  }

  /**
   * Writes the field with no checks, so a null from the provider is stored as is.
   */
  public static void injectPref(InterestsViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectTagRepo(InterestsViewModel instance, TagRepository tagRepo) {
    instance.tagRepo = tagRepo;
  }
}
