/*
 * Dagger bindings for DatesMainFragment. The fragment instance is supplied as the presenter's View
 * and as the adapter's Fragment type, and a CategoriesSectionAdapter is built around that
 * fragment.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class DatesMainFragmentModule {
    @Provides
    fun provideExperiencesMainPresenterView(fragment: DatesMainFragment): DatesMainPresenter.View {
        return fragment
    }

    @Provides
    fun provideCategoriesSectionAdapterView(fragment: DatesMainFragment): CategoriesSectionAdapter.Fragment {
        return fragment
    }

    @Provides
    fun provideCategoriesSectionAdapter(fragment: DatesMainFragment): CategoriesSectionAdapter {
        return CategoriesSectionAdapter(fragment)
    }

    @Module
    interface Builder {
        /**
         * Generates an injector for DatesMainFragment that installs this module, so these bindings
         * apply only while injecting that fragment.
         */
        @ContributesAndroidInjector(modules = [DatesMainFragmentModule::class])
        fun bindDatesMainFragment(): DatesMainFragment
    }
}
