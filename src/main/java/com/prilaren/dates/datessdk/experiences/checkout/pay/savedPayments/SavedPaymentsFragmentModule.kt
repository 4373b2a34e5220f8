/*
 * Supplies the Dagger bindings for the saved-payments screen. The Builder's generated injector
 * installs this module, so the injected fragment itself is used as both the presenter's View and
 * the adapter's callback.
 */
package com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class SavedPaymentsFragmentModule {

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [SavedPaymentsFragmentModule::class])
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
        // Unscoped, so each request builds a new adapter around the same fragment.
        return SavedPaymentsAdapter(fragment)
    }
}
