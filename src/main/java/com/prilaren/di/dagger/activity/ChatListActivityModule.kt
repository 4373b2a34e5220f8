/*
 * Lets Dagger inject ChatListActivity through a generated subcomponent that installs this module,
 * so a ChatListPresenter asking for its View receives that same activity instance.
 */
package com.prilaren.di.dagger.activity

import com.prilaren.chat.ChatListPresenter
import com.prilaren.ui.ChatListActivity
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ChatListActivityModule {
  @Module
  interface Builder {
    @ContributesAndroidInjector(modules = [ChatListActivityModule::class])
    fun bindChatListActivity(): ChatListActivity
  }

  @Provides
  fun provideChatListPresenterView(activity: ChatListActivity): ChatListPresenter.View = activity
}
