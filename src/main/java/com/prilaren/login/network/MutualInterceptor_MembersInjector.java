/*
 * Fills the fields of an already built MutualInterceptor from five providers, and offers each
 * assignment as a static method so one field can be set alone. The constructor and create only
 * store the providers; nothing is resolved until injectMembers runs. Context and SharedPreferences
 * are fetched right away. The user repository, authentication repository and logout manager are
 * wrapped in DoubleCheck.lazy, so each is first obtained when the interceptor calls get on its
 * Lazy and is then reused.
 */
package com.prilaren.login.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationRepository;
import com.prilaren.helper.mutualcommonandnetworking.utils.LogoutManager;
import com.prilaren.user.UserRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MutualInterceptor_MembersInjector implements MembersInjector<MutualInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<AuthenticationRepository> authRepoProvider2;

  private final Provider<LogoutManager> logoutManagerLazyProvider;

  public MutualInterceptor_MembersInjector(Provider<Context> contextProvider,
      Provider<SharedPreferences> prefProvider, Provider<UserRepository> userRepoProvider,
      Provider<AuthenticationRepository> authRepoProvider2, Provider<LogoutManager> logoutManagerLazyProvider) {
    this.contextProvider = contextProvider;
    this.prefProvider = prefProvider;
    this.userRepoProvider = userRepoProvider;
    this.authRepoProvider2 = authRepoProvider2;
    this.logoutManagerLazyProvider = logoutManagerLazyProvider;
  }

  public static MembersInjector<MutualInterceptor> create(Provider<Context> contextProvider,
      Provider<SharedPreferences> prefProvider, Provider<UserRepository> userRepoProvider,
      Provider<AuthenticationRepository> authRepoProvider2, Provider<LogoutManager> logoutManagerLazyProvider) {
    return new MutualInterceptor_MembersInjector(contextProvider, prefProvider, userRepoProvider, authRepoProvider2, logoutManagerLazyProvider);
  }

  @Override
  public void injectMembers(MutualInterceptor instance) {
    // These two are resolved once per injectMembers call; if either provider throws, no Lazy field
    // has been set yet.
    injectContext(instance, contextProvider.get());
    injectPref(instance, prefProvider.get());
    // DoubleCheck.lazy gives a Lazy that calls the provider at most once and caches the result
    // under double-checked locking. Each injectMembers call makes a fresh Lazy, so two
    // interceptors share one instance only if the provider itself returns the same object.
    injectUserRepo(instance, DoubleCheck.lazy(userRepoProvider));
    injectAuthRepo(instance, DoubleCheck.lazy(authRepoProvider2));
    injectLogoutManagerLazy(instance, DoubleCheck.lazy(logoutManagerLazyProvider));
  }

  public static void injectContext(MutualInterceptor instance, Context context) {
    instance.context = context;
  }

  public static void injectPref(MutualInterceptor instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectUserRepo(MutualInterceptor instance, Lazy<UserRepository> userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectAuthRepo(MutualInterceptor instance,
      Lazy<AuthenticationRepository> authRepo) {
    instance.authRepo = authRepo;
  }

  public static void injectLogoutManagerLazy(MutualInterceptor instance,
      Lazy<LogoutManager> logoutManagerLazy) {
    instance.logoutManagerLazy = logoutManagerLazy;
  }
}
