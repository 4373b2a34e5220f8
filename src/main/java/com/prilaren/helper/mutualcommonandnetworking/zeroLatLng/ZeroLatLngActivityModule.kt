/*
 * Lets Dagger inject ZeroLatLngActivity through a generated subcomponent that installs this
 * module, which supplies the activity itself as the presenter's View.
 */
package com.prilaren.helper.mutualcommonandnetworking.zeroLatLng

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ZeroLatLngActivityModule {

    @Provides
    fun provideZeroLatLngPresenterView(activity: ZeroLatLngActivity): ZeroLatLngPresenter.View {
        return activity
    }

    @Module
    interface Builder {

        @ContributesAndroidInjector(modules = [ZeroLatLngActivityModule::class])
        fun bindZeroLatLngActivity(): ZeroLatLngActivity
    }
}
