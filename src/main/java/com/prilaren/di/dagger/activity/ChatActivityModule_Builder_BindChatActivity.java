/*
 * Registers injection for ChatActivity. It declares a subcomponent that installs
 * ChatActivityModule, and it binds that subcomponent's factory into the dagger.android map under
 * ChatActivity.class. Injecting a ChatActivity then creates this subcomponent and applies its
 * bindings.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.chat.ChatActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ChatActivityModule_Builder_BindChatActivity.ChatActivitySubcomponent.class
)
public abstract class ChatActivityModule_Builder_BindChatActivity {
  private ChatActivityModule_Builder_BindChatActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ChatActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChatActivitySubcomponent.Factory builder);

  /**
   * Bindings from ChatActivityModule are visible inside this subcomponent, where the ChatActivity
   * instance is available.
   */
  @Subcomponent(modules = ChatActivityModule.class)
  public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatActivity> {}
  }
}
