/*
 * Fills the injectable fields of an already constructed ChatFragment. injectMembers reads one
 * value from each of five providers and assigns them in a fixed order. Each static inject method
 * sets a single field and can be called on its own. The Pusher field gets a Lazy wrapper, which
 * puts off that provider's work until the fragment first calls get.
 */
package com.prilaren.chat;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;
import com.pusher.client.Pusher;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Named;
import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  /**
   * Source of the signed-in user's id, the String bound under the qualifier "user__id".
   */
  private final Provider<String> signedInUserIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<Pusher> pusherProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ChatPresenter> presenterProvider;

  public ChatFragment_MembersInjector(Provider<String> signedInUserIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<Pusher> pusherProvider,
      Provider<SharedPreferences> prefProvider, Provider<ChatPresenter> presenterProvider) {
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.pusherProvider = pusherProvider;
    this.prefProvider = prefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatFragment> create(Provider<String> signedInUserIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<Pusher> pusherProvider,
      Provider<SharedPreferences> prefProvider, Provider<ChatPresenter> presenterProvider) {
    return new ChatFragment_MembersInjector(signedInUserIdProvider, userRepoProvider, pusherProvider, prefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // Providers are called during injection in this order. If one throws, the fields set before it
    // stay assigned and the later ones stay unset.
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    // DoubleCheck.lazy wraps the provider: the first get on the Lazy calls pusherProvider once,
    // and every later get returns that same Pusher.
    injectPusher(instance, DoubleCheck.lazy(pusherProvider));
    injectPref(instance, prefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The qualifier mirrors the field's own and marks which String binding feeds signedInUserId.
   */
  @Named("user__id")
  public static void injectSignedInUserId(ChatFragment instance, String signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }

  public static void injectUserRepo(ChatFragment instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPusher(ChatFragment instance, Lazy<Pusher> pusher) {
    instance.pusher = pusher;
  }

  public static void injectPref(ChatFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectPresenter(ChatFragment instance, ChatPresenter presenter) {
    instance.presenter = presenter;
  }
}
