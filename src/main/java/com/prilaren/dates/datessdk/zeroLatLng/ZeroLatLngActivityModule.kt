/*
 * Dagger wiring that generates an injector for ZeroLatLngActivity and, inside that injector,
 * supplies the activity itself wherever ZeroLatLngPresenter.View is requested.
 */
package com.prilaren.dates.datessdk.zeroLatLng

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ZeroLatLngActivityModule {

    @Provides
    fun provideZeroLatLngPresenterView(activity: ZeroLatLngActivity): ZeroLatLngPresenter.View =
        activity

    @Module
    interface Builder {

        /**
         * Installing this module in the generated injector makes the View provider above available
         * only there.
         */
        @ContributesAndroidInjector(
            modules = [
                ZeroLatLngActivityModule::class
            ]
        )
        fun bindZeroLatLngActivity(): ZeroLatLngActivity

    }

}
