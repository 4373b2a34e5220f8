/*
 * Dagger wiring for the paywall screen. The activity itself is supplied as PaywallPresenter.View,
 * and Builder generates an injector for PaywallActivity that installs this module.
 */
package com.prilaren.ui.paywall

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class PaywallActivityModule {

    @Provides
    fun provideAccountCreatedPresenterView(activity: PaywallActivity): PaywallPresenter.View {
        return activity
    }

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [PaywallActivityModule::class])
        fun bindPaywallActivity(): PaywallActivity
    }
}
