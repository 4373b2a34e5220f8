/*
 * Lets Dagger inject SeeWhoLikesMeFragment and supply that same fragment wherever
 * SeeWhoLikesMePresenter.View is needed.
 */
package com.prilaren.seeWhoLikesMe

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class SeeWhoLikesMeFragmentModule {

    @Provides
    fun provideSeeWhoLikesMePresenterView(
            fragment: SeeWhoLikesMeFragment
    ): SeeWhoLikesMePresenter.View {
        return fragment
    }

    @Module
    interface Builder {
        /**
         * Generates an injector for the fragment that includes this module, so the View binding
         * resolves to the injected fragment.
         */
        @ContributesAndroidInjector(
                modules = [
                    SeeWhoLikesMeFragmentModule::class
                ]
        )
        fun bindSeeWhoLikesMeFragment(): SeeWhoLikesMeFragment
    }
}
