/*
 * Binds DistanceSliderFragment as its presenter's View for Dagger, and the nested Builder
 * registers an Android injector for that fragment which installs this module.
 */
package com.prilaren.preferences.dataCollection.distanceSlider

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class DistanceSliderFragmentModule {

  @Provides
  fun provideDistanceSliderPresenterView(fragment: DistanceSliderFragment): DistanceSliderPresenter.View {
    return fragment
  }

  @Module
  interface Builder {
    @ContributesAndroidInjector(modules = [DistanceSliderFragmentModule::class])
    fun bindDistanceSliderFragment(): DistanceSliderFragment
  }
}
