/*
 * Dagger wiring for WelcomeActivity. The activity itself is supplied wherever
 * WelcomePresenter.View is injected, and Builder generates its Android injector using this module.
 */
package com.prilaren.welcome

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class WelcomeActivityModule {

    @Provides
    fun provideWelcomePresenterView(activity: WelcomeActivity): WelcomePresenter.View = activity

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [WelcomeActivityModule::class])
        fun bindWelcomeActivity(): WelcomeActivity
    }
}
