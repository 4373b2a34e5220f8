/*
 * Dagger wiring that generates an injector for LinkAccountsActivity and exposes that activity as
 * the presenter's View.
 */
package com.prilaren.linkAccounts

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class LinkAccountsActivityModule {

    @Module
    internal interface Builder {
        @ContributesAndroidInjector(modules = [LinkAccountsActivityModule::class])
        fun bindLinkAccountsActivity(): LinkAccountsActivity
    }

    @Provides
    fun provideLinkAccountsPresenterView(activity: LinkAccountsActivity): LinkAccountsPresenter.View {
        // The activity implements View, so it is returned as is.
        return activity
    }
}
