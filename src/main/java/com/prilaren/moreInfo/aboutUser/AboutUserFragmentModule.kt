/*
 * Dagger module that registers an injector for AboutUserFragment and provides that fragment as the
 * AboutUserPresenter.View.
 */
package com.prilaren.moreInfo.aboutUser

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class AboutUserFragmentModule {

    @Module
    interface Builder {
        /**
         * The generated injector installs this same module, so the view provider below is
         * available when the fragment is injected.
         */
        @ContributesAndroidInjector(
                modules = [(AboutUserFragmentModule::class)]
        )
        fun bindAboutUserFragmet(): AboutUserFragment
    }

    @Provides
    fun provideAboutUserPresenterView(fragment: AboutUserFragment): AboutUserPresenter.View {
        return fragment
    }
}
