/*
 * Dagger module for FreeTrialActivity that exposes the activity as the presenter's View and as the
 * adapter's callback, and builds the adapter around it.
 */
package com.prilaren.freeTrial

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class FreeTrialActivityModule {

    @Provides
    fun provideFreeTrialPresenterView(activity: FreeTrialActivity): FreeTrialPresenter.View = activity

    @Provides
    fun provideFreeTrialListAdapterView(activity: FreeTrialActivity): FreeTrialAdapter.Activity = activity

    @Provides
    fun provideFreeTrialListAdapter(activity: FreeTrialActivity): FreeTrialAdapter =
        FreeTrialAdapter(activity)

    @Module
    interface Builder {
        // Generates a subcomponent that injects FreeTrialActivity using this module's bindings.
        @ContributesAndroidInjector(
            modules = [FreeTrialActivityModule::class]
        )
        fun bindFreeTrialActivity(): FreeTrialActivity
    }
}
