/*
 * Populates an existing ChatViewModel with SharedPreferences and a PremiumHandler. injectMembers
 * calls each provider once, preferences first, and passes the results to static setters that
 * assign the view model's fields directly.
 */
package com.prilaren.chat;

import android.content.SharedPreferences;

import com.prilaren.helper.PremiumHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatViewModel_MembersInjector implements MembersInjector<ChatViewModel> {
  private final Provider<SharedPreferences> prefProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  public ChatViewModel_MembersInjector(Provider<SharedPreferences> prefProvider,
      Provider<PremiumHandler> premiumHandlerProvider) {
    this.prefProvider = prefProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
  }

  public static MembersInjector<ChatViewModel> create(Provider<SharedPreferences> prefProvider,
      Provider<PremiumHandler> premiumHandlerProvider) {
    return new ChatViewModel_MembersInjector(prefProvider, premiumHandlerProvider);
  }

  @Override
  public void injectMembers(ChatViewModel instance) {
    injectPref(instance, prefProvider.get());
    // The handler is resolved right away rather than wrapped lazily, so it is set before
    // injectMembers returns. Whether view models share one handler depends on what the provider
    // returns on each get().
    injectPremiumHandler(instance, premiumHandlerProvider.get());
  }

  public static void injectPref(ChatViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectPremiumHandler(ChatViewModel instance, PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }
}
