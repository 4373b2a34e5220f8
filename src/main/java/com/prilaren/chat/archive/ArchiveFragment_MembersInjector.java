/*
 * Fills the injectable fields of an existing ArchiveFragment. injectMembers asks each of four
 * providers for a value and assigns the values in a fixed order: presenter, adapter, preferences,
 * then the signed-in user id. All four are fetched eagerly, with no Lazy wrapper, so every
 * provider does its work during injection. Each static inject method sets one field and can be
 * used alone.
 */
package com.prilaren.chat.archive;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ArchiveFragment_MembersInjector implements MembersInjector<ArchiveFragment> {
  private final Provider<ArchivePresenter> presenterProvider;

  private final Provider<ArchiveListAdapter> adapterProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * The signed-in user's id, the String bound under the qualifier "user__id".
   */
  private final Provider<String> signedInUserIdProvider;

  public ArchiveFragment_MembersInjector(Provider<ArchivePresenter> presenterProvider,
      Provider<ArchiveListAdapter> adapterProvider, Provider<SharedPreferences> prefProvider,
      Provider<String> signedInUserIdProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.prefProvider = prefProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
  }

  public static MembersInjector<ArchiveFragment> create(Provider<ArchivePresenter> presenterProvider,
      Provider<ArchiveListAdapter> adapterProvider, Provider<SharedPreferences> prefProvider,
      Provider<String> signedInUserIdProvider) {
    return new ArchiveFragment_MembersInjector(presenterProvider, adapterProvider, prefProvider, signedInUserIdProvider);
  }

  @Override
  public void injectMembers(ArchiveFragment instance) {
    // If a provider throws, the fields assigned before it keep their values and the later ones
    // stay unset.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectPref(instance, prefProvider.get());
    injectSignedInUserId(instance, signedInUserIdProvider.get());
  }

  public static void injectPresenter(ArchiveFragment instance, ArchivePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(ArchiveFragment instance, ArchiveListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPref(ArchiveFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * The qualifier mirrors the field's and marks which String binding supplies signedInUserId.
   */
  @Named("user__id")
  public static void injectSignedInUserId(ArchiveFragment instance, String signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }
}
