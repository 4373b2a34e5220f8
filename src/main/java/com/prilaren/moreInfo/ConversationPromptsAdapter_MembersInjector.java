/*
 * Fills the three injectable fields of a ConversationPromptsAdapter that already exists.
 * injectMembers takes one value from each stored Provider and passes it to a static setter, which
 * writes it straight into the adapter's field. A caller that already holds a value can also call
 * the static setters on their own.
 */
package com.prilaren.moreInfo;

import android.content.SharedPreferences;

import com.prilaren.util.ResourceProvider;
import com.prilaren.user.TagRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationPromptsAdapter_MembersInjector implements MembersInjector<ConversationPromptsAdapter> {
  private final Provider<TagRepository> tagRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  public ConversationPromptsAdapter_MembersInjector(Provider<TagRepository> tagRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider) {
    this.tagRepoProvider = tagRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<ConversationPromptsAdapter> create(
      Provider<TagRepository> tagRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    return new ConversationPromptsAdapter_MembersInjector(tagRepoProvider, prefProvider, resProvider);
  }

  @Override
  public void injectMembers(ConversationPromptsAdapter instance) {
    // Each get() runs at injection time, so injecting two adapters asks every provider twice.
    // Whether both adapters receive the same object depends on how that provider is scoped.
    injectTagRepo(instance, tagRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
  }

  public static void injectTagRepo(ConversationPromptsAdapter instance, TagRepository tagRepo) {
    instance.tagRepo = tagRepo;
  }

  public static void injectPref(ConversationPromptsAdapter instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRes(ConversationPromptsAdapter instance, ResourceProvider res) {
    instance.res = res;
  }
}
