/*
 * Supplies ChatPresenter.View by passing the current ChatFragment to a ChatFragmentModule
 * instance. get fetches the fragment from its provider on every call and routes it through the
 * static provideChatPresenterView, which callers can also use directly.
 */
package com.prilaren.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatFragmentModule_ProvideChatPresenterViewFactory implements Factory<ChatPresenter.View> {
  private final ChatFragmentModule module;

  private final Provider<ChatFragment> fragmentProvider;

  public ChatFragmentModule_ProvideChatPresenterViewFactory(ChatFragmentModule module,
      Provider<ChatFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChatPresenter.View get() {
    return provideChatPresenterView(module, fragmentProvider.get());
  }

  public static ChatFragmentModule_ProvideChatPresenterViewFactory create(
      ChatFragmentModule module, Provider<ChatFragment> fragmentProvider) {
    return new ChatFragmentModule_ProvideChatPresenterViewFactory(module, fragmentProvider);
  }

  public static ChatPresenter.View provideChatPresenterView(ChatFragmentModule instance,
      ChatFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null view stops injection here instead of reaching code that depends on the view.
    return Preconditions.checkNotNullFromProvides(instance.provideChatPresenterView(fragment));
  }
}
