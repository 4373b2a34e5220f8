/*
 * Sets four fields on an already created ChatListActivity from providers it keeps from
 * construction onward. injectMembers reads each provider once, in the order user id, user
 * repository, premium repository, presenter, and passes each value to its static setter. Callers
 * can also use those setters one at a time.
 */
package com.prilaren.ui;

import com.prilaren.chat.ChatListPresenter;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatListActivity_MembersInjector implements MembersInjector<ChatListActivity> {
  /**
   * Supplies a boxed Long that is unboxed to long when passed to injectSignedInUserId. A null from
   * this provider therefore throws NullPointerException there, and the later fields stay unset.
   */
  private final Provider<Long> signedInUserIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<ChatListPresenter> presenterProvider;

  public ChatListActivity_MembersInjector(
      Provider<Long> signedInUserIdProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<ChatListPresenter> presenterProvider) {
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatListActivity> create(
      Provider<Long> signedInUserIdProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<ChatListPresenter> presenterProvider) {
    return new ChatListActivity_MembersInjector(
        signedInUserIdProvider, userRepoProvider, premiumRepoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChatListActivity instance) {
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectPremiumRepo(instance, premiumRepoProvider.get());
    // The presenter is fetched last, so if an earlier provider throws, no presenter is requested
    // or assigned.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectSignedInUserId(ChatListActivity instance, long signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }

  public static void injectUserRepo(ChatListActivity instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPremiumRepo(ChatListActivity instance, PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }

  public static void injectPresenter(ChatListActivity instance, ChatListPresenter presenter) {
    instance.presenter = presenter;
  }
}
