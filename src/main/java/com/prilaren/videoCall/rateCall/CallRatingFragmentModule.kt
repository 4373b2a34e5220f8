/*
 * Wires the rating fragment into Dagger: Builder generates its injector with this module, and the
 * module hands that same fragment out as the presenter's View.
 */
package com.prilaren.videoCall.rateCall

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class CallRatingFragmentModule {
    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [CallRatingFragmentModule::class])
        fun bindCallRatingActivity(): CallRatingModalFragment
    }

    @Provides
    fun provideCallRatingPresenterView(fragment: CallRatingModalFragment): CallRatingPresenter.View = fragment
}
