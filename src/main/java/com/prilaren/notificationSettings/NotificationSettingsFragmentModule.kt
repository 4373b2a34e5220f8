/*
 * Registers an injector for NotificationSettingsFragment and, inside the subcomponent it creates,
 * binds the fragment itself as NotificationSettingsPresenter.View.
 */
package com.prilaren.notificationSettings

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/**
 * Module which provides all dependencies to the notification settings
 */
@Module
class NotificationSettingsFragmentModule {

    @Module
    interface Builder {
        /**
         * The subcomponent installs this same module, which is how the provider below becomes
         * available to the fragment.
         */
        @ContributesAndroidInjector(modules = [NotificationSettingsFragmentModule::class])
        fun bindNotificationSettingsFragment(): NotificationSettingsFragment
    }

    @Provides
    fun provideNotificationSettingsPresenterView(fragment: NotificationSettingsFragment): NotificationSettingsPresenter.View {
        return fragment
    }
}
