/*
 * Dagger wiring for the full-detail fragment: Builder registers an injector whose subcomponent
 * uses this module, and the provides methods hand out that same fragment as the presenter's View
 * and the adapter's Fragment.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ExperienceFullDetailFragmentModule {

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [ExperienceFullDetailFragmentModule::class])
        fun bindExperienceFullDetailFragment(): ExperienceFullDetailFragment
    }

    @Provides
    fun provideExperienceFullDetailPresenterView(fragment: ExperienceFullDetailFragment) : ExperienceFullDetailPresenter.View
            = fragment

    @Provides
    fun provideFullDetailAdapterView(fragment: ExperienceFullDetailFragment): FullDetailAdapter.Fragment = fragment

    @Provides
    fun provideFullDetailAdapter(fragment: ExperienceFullDetailFragment): FullDetailAdapter {
        // The method has no scope annotation, so Dagger calls it on every request and each request
        // gets a new adapter around the fragment.
        return FullDetailAdapter(fragment)
    }

}
