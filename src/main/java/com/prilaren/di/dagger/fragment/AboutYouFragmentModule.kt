/*
 * Registers AboutYouFragment for dagger.android injection and, inside that fragment's
 * subcomponent, supplies the fragment itself as AboutYouPresenter.View for the presenter to
 * receive.
 */
package com.prilaren.di.dagger.fragment

import com.prilaren.editVersion3.aboutYou.AboutYouFragment
import com.prilaren.editVersion3.aboutYou.AboutYouPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class AboutYouFragmentModule {

    @Module
    interface Builder {
        @ContributesAndroidInjector(
            modules = [
                AboutYouFragmentModule::class
            ]
        )
        fun bindAboutYouFragment(): AboutYouFragment
    }

    @Provides
    fun provideAboutYouPresenterView(fragment: AboutYouFragment) =
        fragment as AboutYouPresenter.View
}
