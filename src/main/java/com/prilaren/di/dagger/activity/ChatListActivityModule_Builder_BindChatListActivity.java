/*
 * Registers injection for ChatListActivity. It declares a subcomponent that installs
 * ChatListActivityModule, and it adds that subcomponent's factory to the dagger.android injector
 * map under ChatListActivity.class. A lookup for that class therefore creates the subcomponent and
 * injects the activity with its bindings.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.ui.ChatListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ChatListActivityModule_Builder_BindChatListActivity.ChatListActivitySubcomponent.class
)
public abstract class ChatListActivityModule_Builder_BindChatListActivity {
  private ChatListActivityModule_Builder_BindChatListActivity() {}

  /**
   * This binds the subcomponent factory into the class-keyed map. A second entry for
   * ChatListActivity.class would clash as a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(ChatListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChatListActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ChatListActivityModule.class)
  public interface ChatListActivitySubcomponent extends AndroidInjector<ChatListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatListActivity> {}
  }
}
