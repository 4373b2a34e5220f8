/*
 * A Dagger module that lets the slider fragment stand in as its presenter's View. It also
 * registers the fragment for Android injection with this same module.
 */
package com.prilaren.preferences.dataCollection.doubleThumbedSlider

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class DoubleThumbedSliderFragmentModule {

    @Provides
    fun provideDoubleThumbedSliderPresenterView(fragment: DoubleThumbedSliderFragment): DoubleThumbedSliderPresenter.View {
        // Returns the fragment itself, so the fragment must implement
        // DoubleThumbedSliderPresenter.View.
        return fragment
    }


    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [DoubleThumbedSliderFragmentModule::class])
        fun bindDoubleThumbedSliderFragment(): DoubleThumbedSliderFragment
    }
}
