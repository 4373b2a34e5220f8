/*
 * Dagger module for ExperienceAccountActivity. The Builder makes dagger-android generate the
 * activity's injector with this module installed. The providers hand the activity out as the
 * presenter View and as the Activity callback of both purchase adapters, and they also build those
 * adapters with the activity passed to their constructors.
 */
package com.prilaren.experiences.purchased.account

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ExperienceAccountActivityModule {

    @Module
    internal interface Builder {

        @ContributesAndroidInjector(
            modules = [(ExperienceAccountActivityModule::class)]
        )
        fun bindExperienceAccountActivity(): ExperienceAccountActivity
    }

    // Presenter
    @Provides
    fun provideExperienceAccountPresenterView(activity: ExperienceAccountActivity): ExperienceAccountPresenter.View {
        // This works because ExperienceAccountActivity implements the presenter View and both
        // adapter Activity interfaces bound here.
        return activity
    }

    // Adapter
    @Provides
    fun provideUnredeemedPurchasedExperienceAdapterView(activity: ExperienceAccountActivity): UnRedeemedPurchasedExperienceAdapter.Activity {
        return activity
    }

    @Provides
    fun provideUnredeemedPurchasedExperienceAdapter(activity: ExperienceAccountActivity)
            : UnRedeemedPurchasedExperienceAdapter {
        // With no scope annotation, every injection request gets a new adapter instance.
        return UnRedeemedPurchasedExperienceAdapter(activity)
    }

    // Adapter
    @Provides
    fun provideRedeemedPurchasedExperienceAdapterView(activity: ExperienceAccountActivity): RedeemedAndRefundedPurchasedExperienceAdapter.Activity {
        return activity
    }

    @Provides
    fun provideRedeemedPurchasedExperienceAdapter(activity: ExperienceAccountActivity)
            : RedeemedAndRefundedPurchasedExperienceAdapter {
        return RedeemedAndRefundedPurchasedExperienceAdapter(activity)
    }
}
