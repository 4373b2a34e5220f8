package com.prilaren.chat;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers ChatFragment with dagger.android. The subcomponent factory is bound into a map keyed
 * by ChatFragment.class, so injecting a ChatFragment finds that factory, builds a subcomponent
 * with ChatFragmentModule and injects the fragment.
 */
@Module(subcomponents = ChatFragmentModule_Builder_BindChatFragment.ChatFragmentSubcomponent.class)
public abstract class ChatFragmentModule_Builder_BindChatFragment {
  /**
   * The private constructor means the class is only read for its annotations and is never
   * instantiated.
   */
  private ChatFragmentModule_Builder_BindChatFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChatFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChatFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = ChatFragmentModule.class)
  public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatFragment> {}
  }
}
