/*
 * Registers SavedPaymentsFragment for injection and hands that one fragment out as both the
 * presenter's View and the adapter's Fragment callback, so presenter and adapter report to the
 * same instance.
 */
package com.prilaren.experiences.checkout.pay.savedPayments

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class SavedPaymentsFragmentModule {
    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [(SavedPaymentsFragmentModule::class)])
        fun bindSavedPaymentsFragment(): SavedPaymentsFragment
    }

    @Provides
    fun provideSavedPaymentsPresenterView(fragment: SavedPaymentsFragment): SavedPaymentsPresenter.View {
        return fragment
    }

    @Provides
    fun provideSavePaymentsAdapterView(fragment: SavedPaymentsFragment): SavedPaymentsAdapter.Fragment {
        return fragment
    }

    @Provides
    fun provideSavePaymentsAdapter(fragment: SavedPaymentsFragment): SavedPaymentsAdapter {
        // Unscoped, so each request for the adapter gets a new one, always wired to this fragment.
        return SavedPaymentsAdapter(fragment)
    }
}
