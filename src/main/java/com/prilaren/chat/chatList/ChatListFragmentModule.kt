/*
 * Dagger module that exposes the injected ChatListFragment as the presenter's View and, through
 * its nested Builder, installs itself into the fragment's generated injector.
 */
package com.prilaren.chat.chatList

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ChatListFragmentModule {

    @Provides
    fun provideChatListPresenterView(fragment: ChatListFragment): ChatListPresenter.View {
        return fragment
    }

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [ChatListFragmentModule::class])
        fun bindChatListFragment(): ChatListFragment
    }
}
