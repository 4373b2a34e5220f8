/*
 * Copies dependencies from six providers into the fields of a ChatActivity: the signed-in user's
 * id, a user repository, a Pusher client, a push-notification registration, shared preferences and
 * a chat presenter. A container builds one instance through create and later calls injectMembers
 * on each activity. Each call asks every provider for a value again, so whether activities share
 * an object depends on the provider, not on this class. Each static inject method assigns one
 * field directly, which works because ChatActivity's fields are reachable from this package.
 */
package com.prilaren.chat;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;
import com.pusher.android.notifications.PushNotificationRegistration;
import com.pusher.client.Pusher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  /**
   * Supplies a boxed Long that injectSignedInUserId unboxes, so a provider returning null throws
   * NullPointerException and no later field is set.
   */
  private final Provider<Long> signedInUserIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<Pusher> pusherProvider;

  private final Provider<PushNotificationRegistration> pushNotifRegistrationProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ChatPresenter> presenterProvider;

  public ChatActivity_MembersInjector(Provider<Long> signedInUserIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<Pusher> pusherProvider,
      Provider<PushNotificationRegistration> pushNotifRegistrationProvider,
      Provider<SharedPreferences> prefProvider, Provider<ChatPresenter> presenterProvider) {
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.pusherProvider = pusherProvider;
    this.pushNotifRegistrationProvider = pushNotifRegistrationProvider;
    this.prefProvider = prefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatActivity> create(Provider<Long> signedInUserIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<Pusher> pusherProvider,
      Provider<PushNotificationRegistration> pushNotifRegistrationProvider,
      Provider<SharedPreferences> prefProvider, Provider<ChatPresenter> presenterProvider) {
    return new ChatActivity_MembersInjector(signedInUserIdProvider, userRepoProvider, pusherProvider, pushNotifRegistrationProvider, prefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // Fields are set in this fixed order; if any provider throws, the fields after it stay
    // unassigned.
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectPusher(instance, pusherProvider.get());
    injectPushNotifRegistration(instance, pushNotifRegistrationProvider.get());
    injectPref(instance, prefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectSignedInUserId(ChatActivity instance, long signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }

  public static void injectUserRepo(ChatActivity instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPusher(ChatActivity instance, Pusher pusher) {
    instance.pusher = pusher;
  }

  public static void injectPushNotifRegistration(ChatActivity instance,
      PushNotificationRegistration pushNotifRegistration) {
    instance.pushNotifRegistration = pushNotifRegistration;
  }

  public static void injectPref(ChatActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectPresenter(ChatActivity instance, ChatPresenter presenter) {
    instance.presenter = presenter;
  }
}
