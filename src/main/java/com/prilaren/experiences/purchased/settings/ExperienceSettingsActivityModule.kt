/*
 * Dagger wiring for the settings screen: it supplies the activity as the presenter's View and
 * generates the activity's injector.
 */
package com.prilaren.experiences.purchased.settings

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ExperienceSettingsActivityModule {

    @Provides
    fun provideExperienceSettingsPresenterView(activity: ExperienceSettingsActivity): ExperienceSettingsPresenter.View {
        return activity
    }

    @Module
    interface Builder {
        /**
         * This module is installed in the generated injector, so the View binding is available.
         */
        @ContributesAndroidInjector(modules = [ExperienceSettingsActivityModule::class])
        fun bindExperienceSettingsActivity(): ExperienceSettingsActivity
    }
}
