/*
 * Wires the fragment into Dagger. The Builder's ContributesAndroidInjector creates an injector for
 * DoubleThumbedSliderFragment that installs this module. Inside that injector,
 * provideDoubleThumbedSliderPresenterView hands out the fragment itself wherever
 * DoubleThumbedSliderPresenter.View is requested.
 */
package com.prilaren.filters.dataCollection.doubleThumbedSlider

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class DoubleThumbedSliderFragmentModule {

    @Provides
    fun provideDoubleThumbedSliderPresenterView(fragment: DoubleThumbedSliderFragment):
            DoubleThumbedSliderPresenter.View {
        return fragment
    }

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [DoubleThumbedSliderFragmentModule::class])
        fun bindDoubleThumbedSliderFragment():
                DoubleThumbedSliderFragment
    }

}
