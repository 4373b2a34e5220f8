/*
 * Registers the speed dating list fragment for Dagger Android injection and supplies that same
 * fragment as the presenter's View, so it must implement SpeedDatingListPresenter.View.
 */
package com.prilaren.speedDating.list

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class SpeedDatingListFragmentModule {

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [SpeedDatingListFragmentModule::class])
        fun bindSettingsFragmet(): SpeedDatingListFragment
    }

    @Provides
    fun provideSettingsPresenterView(fragment: SpeedDatingListFragment): SpeedDatingListPresenter.View {
        return fragment
    }
}
