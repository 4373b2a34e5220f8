/*
 * Dagger wiring for the experience full-detail screen. The activity is bound as both the
 * presenter's View and the adapter's callback Activity, and the add-ons adapter is built around
 * that same activity. The nested Builder lets dagger-android generate an injector that applies
 * this module whenever the activity is injected.
 */
package com.prilaren.experiences.browse.experienceFullDetail

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ExperienceFullDetailActivityModule {

    @Provides
    fun provideExperienceFullDetailPresenterView(experienceFullDetailActivity: ExperienceFullDetailActivity) : ExperienceFullDetailPresenter.View
    = experienceFullDetailActivity

    @Provides
    fun provideExperienceFullDetailAdapterView(experienceFullDetailActivity: ExperienceFullDetailActivity) : ExperienceFullDetailAddOnsAndIncludedItemsListAdapter.Activity
            = experienceFullDetailActivity

    /**
     * Builds a new adapter for each injection, passing the activity so checkbox toggles call back
     * into its updateSubTotal.
     */
    @Provides
    fun provideExperienceFullDetailAdapter(experienceFullDetailActivity: ExperienceFullDetailActivity) : ExperienceFullDetailAddOnsAndIncludedItemsListAdapter
            = ExperienceFullDetailAddOnsAndIncludedItemsListAdapter(experienceFullDetailActivity)

    @Module
    interface Builder {
        // Lists this module so the generated injector can supply the View, Activity and adapter
        // bindings above.
        @ContributesAndroidInjector(
                modules = [ExperienceFullDetailActivityModule::class]
        )
        fun bindExperienceFullDetailActivity(): ExperienceFullDetailActivity
    }

}
