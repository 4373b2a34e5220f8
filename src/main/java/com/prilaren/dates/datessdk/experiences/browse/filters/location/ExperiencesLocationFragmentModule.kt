/*
 * Dagger wiring for the location fragment. Builder generates an injector that installs this
 * module. There, the fragment instance itself is bound as the presenter's View and as the adapter
 * callback, so the presenter's constructor receives the same fragment. It also provides an
 * AreasAdapter built around that fragment.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters.location

import com.prilaren.dates.datessdk.experiences.browse.filters.adapters.AreasAdapter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ExperiencesLocationFragmentModule {

    @Module
    interface Builder {
        /**
         * Each injected fragment gets its own subcomponent, so these bindings refer to that
         * fragment instance.
         */
        @ContributesAndroidInjector(modules = [ExperiencesLocationFragmentModule::class])
        fun bindExperiencesLocationFragment(): ExperiencesLocationFragment
    }

    @Provides
    fun provideExperiencesLocationPresenterView(fragment: ExperiencesLocationFragment): ExperiencesLocationPresenter.View {
        return fragment
    }

    @Provides
    fun provideAreasAdapterView(fragment: ExperiencesLocationFragment): AreasAdapter.Fragment {
        return fragment
    }

    @Provides
    fun provideAreasAdapter(fragment: ExperiencesLocationFragment): AreasAdapter {
        return AreasAdapter(fragment)
    }

}
