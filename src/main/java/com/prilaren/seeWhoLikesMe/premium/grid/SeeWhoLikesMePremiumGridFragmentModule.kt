/*
 * Dagger module that builds an injector for the grid fragment and binds that fragment as its
 * presenter's View.
 */
package com.prilaren.seeWhoLikesMe.premium.grid

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class SeeWhoLikesMePremiumGridFragmentModule {
    @Module
    interface Builder {
        /**
         * The generated subcomponent installs this module, so the View binding below is available
         * during injection.
         */
        @ContributesAndroidInjector(modules = [(SeeWhoLikesMePremiumGridFragmentModule::class)])
        fun bindSeeWhoLikesMePremiumGridFragment(): SeeWhoLikesMePremiumGridFragment
    }

    @Provides
    fun provideSeeWhoLikesMeLockedPresenterView(fragment: SeeWhoLikesMePremiumGridFragment): SeeWhoLikesMePremiumGridPresenter.View =
        fragment
}
