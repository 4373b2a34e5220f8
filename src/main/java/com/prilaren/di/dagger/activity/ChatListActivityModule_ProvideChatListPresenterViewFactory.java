/*
 * Supplies ChatListPresenter.View by passing the provided ChatListActivity to
 * ChatListActivityModule.provideChatListPresenterView. Each get() resolves the activity through
 * its provider and routes the call through the static helper, which rejects null. No result is
 * held between calls, so every get() runs the module method again.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.chat.ChatListPresenter;
import com.prilaren.ui.ChatListActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatListActivityModule_ProvideChatListPresenterViewFactory implements Factory<ChatListPresenter.View> {
  private final ChatListActivityModule module;

  private final Provider<ChatListActivity> activityProvider;

  public ChatListActivityModule_ProvideChatListPresenterViewFactory(
      ChatListActivityModule module, Provider<ChatListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChatListPresenter.View get() {
    // The activity provider is called here on each request, so the module always receives the
    // activity currently bound.
    return provideChatListPresenterView(module, activityProvider.get());
  }

  public static ChatListActivityModule_ProvideChatListPresenterViewFactory create(
      ChatListActivityModule module, Provider<ChatListActivity> activityProvider) {
    return new ChatListActivityModule_ProvideChatListPresenterViewFactory(module, activityProvider);
  }

  /**
   * This is static so the component can inline the call without a factory. A null module result
   * throws NullPointerException, because the binding is non-nullable.
   */
  public static ChatListPresenter.View provideChatListPresenterView(
      ChatListActivityModule instance, ChatListActivity activity) {
    return Preconditions.checkNotNull(instance.provideChatListPresenterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
