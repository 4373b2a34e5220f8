/*
 * Dagger wiring for ExperienceNotificationsFragment: Builder has dagger-android generate the
 * fragment's injector using this module.
 */
package com.prilaren.dates.datessdk.experiences.purchased.settings.notifications

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ExperienceNotificationsFragmentModule {

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules =  [ExperienceNotificationsFragmentModule::class])
        fun bindExperienceNotificationsFragment(): ExperienceNotificationsFragment
    }

    /**
     * Binds the injected fragment itself as the presenter's View.
     */
    @Provides
    fun provideExperienceNotificationsPresenterView(fragment: ExperienceNotificationsFragment): ExperienceNotificationsPresenter.View {
        return fragment
    }
}
