/*
 * Dagger module for ReconnectInstagramDialogFragment that provides the fragment as its presenter's
 * View and an InstagramApp built from the host activity; Builder generates the fragment's injector
 * with this module.
 */
package com.prilaren.di.dagger.fragment

import android.content.Context
import com.prilaren.library.instagram.InstagramApp
import com.prilaren.library.instagram.ReconnectInstagramDialogFragment
import com.prilaren.library.instagram.ReconnectInstagramPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ReconnectInstagramDialogFragmentModule {

    @Provides
    fun provideReconnectInstagramPresenterView(fragment: ReconnectInstagramDialogFragment) = fragment as ReconnectInstagramPresenter.View

    @Provides
    fun provideInstagramApp(fragment: ReconnectInstagramDialogFragment) = InstagramApp(fragment.activity as Context)

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [ReconnectInstagramDialogFragmentModule::class])
        fun bindReconnectInstagramDialogFragment(): ReconnectInstagramDialogFragment
    }

}
