/*
 * A Dagger module that provides ExperiencesLocationFragment both as its presenter's View and as
 * AreasAdapter.Fragment, and that builds an AreasAdapter around the fragment. The nested Builder
 * makes Dagger generate an injector for the fragment that installs this module, so these bindings
 * exist only while that fragment is being injected.
 */
package com.prilaren.experiences.browse.Location.location

import com.prilaren.experiences.browse.filters.adapters.AreasAdapter
import com.prilaren.experiences.browse.filters.location.ExperiencesLocationFragment
import com.prilaren.experiences.browse.filters.location.ExperiencesLocationPresenter

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ExperiencesLocationFragmentModule {

    @Provides
    fun provideExperiencesLocationPresenterView(fragment: ExperiencesLocationFragment): ExperiencesLocationPresenter.View = fragment

    @Provides
    fun provideAreasAdapterView(fragment: ExperiencesLocationFragment): AreasAdapter.Fragment = fragment

    @Provides
    fun provideAreasAdapter(fragment: ExperiencesLocationFragment): AreasAdapter = AreasAdapter(fragment)

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [ExperiencesLocationFragmentModule::class])
        fun bindExperiencesLocationFragment(): ExperiencesLocationFragment
    }
}
