/*
 * Lets Dagger inject ChatFragment and supplies that same fragment wherever ChatPresenter.View is
 * requested.
 */
package com.prilaren.chat

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ChatFragmentModule {

  @Provides
  fun provideChatPresenterView(fragment: ChatFragment): ChatPresenter.View {
    return fragment as ChatPresenter.View
  }

  @Module
  interface Builder {

    @ContributesAndroidInjector(modules = [ChatFragmentModule::class])
    fun bindChatFragment(): ChatFragment
  }
}
