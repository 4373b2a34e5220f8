/*
 * Fills the authRepo and pref fields of an already constructed ReAuthHandler from two Dagger
 * providers. The constructor or create stores the providers. On each call, injectMembers takes one
 * value from each provider, repository first and then preferences, and passes it to a static
 * setter that writes the field directly. A caller can use either static setter alone to set one
 * field without the providers.
 */
package com.prilaren.helper;

import android.content.SharedPreferences;

import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReAuthHandler_MembersInjector implements MembersInjector<ReAuthHandler> {
  private final Provider<AuthenticationRepository> authRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  public ReAuthHandler_MembersInjector(Provider<AuthenticationRepository> authRepoProvider,
      Provider<SharedPreferences> prefProvider) {
    this.authRepoProvider = authRepoProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<ReAuthHandler> create(
      Provider<AuthenticationRepository> authRepoProvider,
      Provider<SharedPreferences> prefProvider) {
    return new ReAuthHandler_MembersInjector(authRepoProvider, prefProvider);
  }

  @Override
  public void injectMembers(ReAuthHandler instance) {
    injectAuthRepo(instance, authRepoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectAuthRepo(ReAuthHandler instance, AuthenticationRepository authRepo) {
    instance.authRepo = authRepo;
  }

  public static void injectPref(ReAuthHandler instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
