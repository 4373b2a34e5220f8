/*
 * Wires this fragment into Dagger: the fragment itself is provided as its presenter's View, and
 * the nested Builder has dagger-android generate the fragment's injector using this module.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class AllDatesWithinCategoryFragmentModule {
    @Provides
    fun provideAllDatesWithinCategoryPresenterView(fragment: AllDatesWithinCategoryFragment): AllDatesWithinCategoryPresenter.View = fragment

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [AllDatesWithinCategoryFragmentModule::class])
        fun bindAllDatesWithinCategoryfragment(): AllDatesWithinCategoryFragment
    }
}
