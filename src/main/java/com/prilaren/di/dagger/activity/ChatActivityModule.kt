/*
 * Lets Dagger inject ChatActivity through a generated subcomponent that installs this module, so
 * ChatPresenter.View resolves to the activity being injected.
 */
package com.prilaren.di.dagger.activity

import com.prilaren.chat.ChatActivity
import com.prilaren.chat.ChatPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ChatActivityModule {
  @Module
  interface Builder {
    @ContributesAndroidInjector(modules = [ChatActivityModule::class])
    fun bindChatActivity(): ChatActivity
  }

  @Provides
  fun provideChatPresenterView(activity: ChatActivity): ChatPresenter.View = activity
}
