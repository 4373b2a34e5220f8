package com.prilaren.dates.datessdk.experiences.purchased.account

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ExperienceAccountFragmentModule {

    /**
     * The fragment itself is returned as the view interface.
     */
    @Provides
    fun provideExperienceAccountPresenterView(activity: ExperienceAccountFragment): ExperienceAccountPresenter.View {
        return activity
    }

    @Provides
    fun provideUnredeemedPurchasedExperienceAdapterView(activity: ExperienceAccountFragment): UnRedeemedPurchasedExperienceAdapter.Activity {
        return activity
    }

    /**
     * Unscoped, so each injection request builds a new adapter bound to the same fragment.
     */
    @Provides
    fun provideUnredeemedPurchasedExperienceAdapter(activity: ExperienceAccountFragment): UnRedeemedPurchasedExperienceAdapter {
        return UnRedeemedPurchasedExperienceAdapter(activity)
    }

    @Provides
    fun provideRedeemedPurchasedExperienceAdapterView(activity: ExperienceAccountFragment): RedeemedAndRefundedPurchasedExperienceAdapter.Activity {
        return activity
    }

    @Provides
    fun provideRedeemedPurchasedExperienceAdapter(activity: ExperienceAccountFragment): RedeemedAndRefundedPurchasedExperienceAdapter {
        return RedeemedAndRefundedPurchasedExperienceAdapter(activity)
    }

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [ExperienceAccountFragmentModule::class])
        fun bindExperienceAccountFragment(): ExperienceAccountFragment
    }
}
