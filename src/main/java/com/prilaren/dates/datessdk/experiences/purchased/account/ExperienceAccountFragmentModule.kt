/*
 * Wires Dagger dependencies for ExperienceAccountFragment. The fragment instance is handed back as
 * the presenter's View and as the Activity callback for both adapters. Each adapter is built
 * around that same fragment. Builder's ContributesAndroidInjector creates an injector for the
 * fragment with this module installed, which is what puts the fragment into the graph for these
 * provider methods.
 */
package com.prilaren.dates.datessdk.experiences.purchased.account

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ExperienceAccountFragmentModule {

    @Provides
    fun provideExperienceAccountPresenterView(fragment: ExperienceAccountFragment): ExperienceAccountPresenter.View {
        return fragment
    }

    @Provides
    fun provideUnredeemedPurchasedExperienceAdapterView(fragment: ExperienceAccountFragment): UnRedeemedPurchasedExperienceAdapter.Activity {
        return fragment
    }

    /**
     * The method has no scope annotation, so Dagger calls it again and creates a new adapter each
     * time one is requested.
     */
    @Provides
    fun provideUnredeemedPurchasedExperienceAdapter(fragment: ExperienceAccountFragment): UnRedeemedPurchasedExperienceAdapter {
        return UnRedeemedPurchasedExperienceAdapter(fragment)
    }

    @Provides
    fun provideRedeemedPurchasedExperienceAdapterView(fragment: ExperienceAccountFragment): RedeemedAndRefundedPurchasedExperienceAdapter.Activity {
        return fragment
    }

    /**
     * This is also unscoped, so each injection of RedeemedAndRefundedPurchasedExperienceAdapter
     * builds a fresh instance that wraps the fragment.
     */
    @Provides
    fun provideRedeemedPurchasedExperienceAdapter(fragment: ExperienceAccountFragment): RedeemedAndRefundedPurchasedExperienceAdapter {
        return RedeemedAndRefundedPurchasedExperienceAdapter(fragment)
    }

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [ExperienceAccountFragmentModule::class])
        fun bindExperienceAccountFragment(): ExperienceAccountFragment
    }
}
