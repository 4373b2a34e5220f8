/*
 * Registers EmailFragment for dagger.android injection and, within its subcomponent, hands the
 * fragment to EmailPresenter as its View by casting it.
 */
package com.prilaren.di.dagger.fragment

import com.prilaren.newOnboardingV2.email.EmailFragment
import com.prilaren.newOnboardingV2.email.EmailPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class EmailFragmentModule {

    @Module
    interface Builder {
        @ContributesAndroidInjector(
            modules = [
                EmailFragmentModule::class
            ]
        )
        fun bindEmailFragment(): EmailFragment
    }

    @Provides
    fun provideEmailPresenterView(fragment: EmailFragment) =
        fragment as EmailPresenter.View
}
