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
        return activity as ExperienceAccountPresenter.View
    }

    // Adapter
    @Provides
    fun provideUnredeemedPurchasedExperienceAdapterView(activity: ExperienceAccountActivity): UnRedeemedPurchasedExperienceAdapter.Activity {
        return activity as UnRedeemedPurchasedExperienceAdapter.Activity
    }

    /**
     * Unscoped, so each injection point gets a fresh adapter. The same activity instance is handed
     * in as its callback interface.
     */
    @Provides
    fun provideUnredeemedPurchasedExperienceAdapter(activity: ExperienceAccountActivity)
            : UnRedeemedPurchasedExperienceAdapter {
        return UnRedeemedPurchasedExperienceAdapter(activity as UnRedeemedPurchasedExperienceAdapter.Activity)
    }

    // Adapter
    @Provides
    fun provideRedeemedPurchasedExperienceAdapterView(activity: ExperienceAccountActivity): RedeemedAndRefundedPurchasedExperienceAdapter.Activity {
        return activity as RedeemedAndRefundedPurchasedExperienceAdapter.Activity
    }

    @Provides
    fun provideRedeemedPurchasedExperienceAdapter(activity: ExperienceAccountActivity)
            : RedeemedAndRefundedPurchasedExperienceAdapter {
        // The cast throws at injection time if the activity stops implementing this adapter's
        // Activity interface.
        return RedeemedAndRefundedPurchasedExperienceAdapter(activity as RedeemedAndRefundedPurchasedExperienceAdapter.Activity)
    }
}
