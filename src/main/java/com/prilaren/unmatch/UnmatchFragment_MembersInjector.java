/*
 * Assigns the signedInUserId and pref fields of an UnmatchFragment from two Dagger providers. Each
 * provider is read once per injectMembers call and its value passed to a static setter, which can
 * also be used on its own.
 */
package com.prilaren.unmatch;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class UnmatchFragment_MembersInjector implements MembersInjector<UnmatchFragment> {
  private final Provider<String> signedInUserIdProvider;

  private final Provider<SharedPreferences> prefProvider;

  public UnmatchFragment_MembersInjector(Provider<String> signedInUserIdProvider,
      Provider<SharedPreferences> prefProvider) {
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<UnmatchFragment> create(Provider<String> signedInUserIdProvider,
      Provider<SharedPreferences> prefProvider) {
    return new UnmatchFragment_MembersInjector(signedInUserIdProvider, prefProvider);
  }

  @Override
  public void injectMembers(UnmatchFragment instance) {
    // The user id is assigned before the preferences, so if the preferences provider throws, the
    // id stays set and pref stays unset.
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectPref(instance, prefProvider.get());
  }

  /**
   * The user__id qualifier selects the named String binding for this field.
   */
  @Named("user__id")
  public static void injectSignedInUserId(UnmatchFragment instance, String signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }

  public static void injectPref(UnmatchFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
