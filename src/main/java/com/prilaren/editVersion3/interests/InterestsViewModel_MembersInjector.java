/*
 * Injects a SharedPreferences instance and a TagRepository into the pref and tagRepo fields of an
 * existing InterestsViewModel. injectMembers resolves both providers on every call, preferences
 * first. It hands each value to the matching static setter, which writes the field directly.
 */
package com.prilaren.editVersion3.interests;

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

  /**
   * Calling this again on the same view model overwrites both fields with fresh provider results.
   */
  @Override
  public void injectMembers(InterestsViewModel instance) {
    injectPref(instance, prefProvider.get());
    injectTagRepo(instance, tagRepoProvider.get());
  }

  public static void injectPref(InterestsViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectTagRepo(InterestsViewModel instance, TagRepository tagRepo) {
    instance.tagRepo = tagRepo;
  }
}
