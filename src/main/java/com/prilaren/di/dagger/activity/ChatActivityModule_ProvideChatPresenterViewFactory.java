/*
 * Supplies ChatPresenter.View by calling ChatActivityModule.provideChatPresenterView with the
 * ChatActivity taken from the provider. get() resolves the activity on demand and delegates to the
 * static helper, which turns a null result into an exception. Nothing is cached, so each request
 * calls the module again.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.chat.ChatActivity;
import com.prilaren.chat.ChatPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatActivityModule_ProvideChatPresenterViewFactory implements Factory<ChatPresenter.View> {
  private final ChatActivityModule module;

  private final Provider<ChatActivity> activityProvider;

  public ChatActivityModule_ProvideChatPresenterViewFactory(ChatActivityModule module,
      Provider<ChatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChatPresenter.View get() {
    // The activity is looked up at request time, not when the factory is built.
    return provideChatPresenterView(module, activityProvider.get());
  }

  public static ChatActivityModule_ProvideChatPresenterViewFactory create(
      ChatActivityModule module, Provider<ChatActivity> activityProvider) {
    return new ChatActivityModule_ProvideChatPresenterViewFactory(module, activityProvider);
  }

  /**
   * This can be called statically by component code. It throws NullPointerException with the shown
   * message when the module returns null.
   */
  public static ChatPresenter.View provideChatPresenterView(ChatActivityModule instance,
      ChatActivity activity) {
    return Preconditions.checkNotNull(instance.provideChatPresenterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
