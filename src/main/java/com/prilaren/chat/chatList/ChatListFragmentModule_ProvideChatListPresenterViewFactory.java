/*
 * Supplies the ChatListPresenter.View binding by passing the current ChatListFragment to the
 * module's provideChatListPresenterView. get() resolves the fragment from its provider on every
 * call. The static helper makes the actual module call, so wiring that already holds both objects
 * can use it without a factory instance.
 */
package com.prilaren.chat.chatList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatListFragmentModule_ProvideChatListPresenterViewFactory implements Factory<ChatListPresenter.View> {
  private final ChatListFragmentModule module;

  private final Provider<ChatListFragment> fragmentProvider;

  public ChatListFragmentModule_ProvideChatListPresenterViewFactory(ChatListFragmentModule module,
      Provider<ChatListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChatListPresenter.View get() {
    return provideChatListPresenterView(module, fragmentProvider.get());
  }

  public static ChatListFragmentModule_ProvideChatListPresenterViewFactory create(
      ChatListFragmentModule module, Provider<ChatListFragment> fragmentProvider) {
    return new ChatListFragmentModule_ProvideChatListPresenterViewFactory(module, fragmentProvider);
  }

  public static ChatListPresenter.View provideChatListPresenterView(ChatListFragmentModule instance,
      ChatListFragment fragment) {
    // checkNotNullFromProvides throws if the module returns null, so a missing view fails here
    // rather than later inside the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideChatListPresenterView(fragment));
  }
}
