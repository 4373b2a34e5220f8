/*
 * Registers a Dagger Android subcomponent for ChatListFragment: its factory is bound into the map
 * of injector factories under the fragment's class, and its bindings come from
 * ChatListFragmentModule.
 */
package com.prilaren.chat.chatList;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ChatListFragmentModule_Builder_BindChatListFragment.ChatListFragmentSubcomponent
      .class
)
public abstract class ChatListFragmentModule_Builder_BindChatListFragment {
  private ChatListFragmentModule_Builder_BindChatListFragment() {}

  /**
   * The class key lets a dispatching injector find this factory when it is handed a
   * ChatListFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(ChatListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatListFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = ChatListFragmentModule.class)
  public interface ChatListFragmentSubcomponent extends AndroidInjector<ChatListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatListFragment> {}
  }
}
