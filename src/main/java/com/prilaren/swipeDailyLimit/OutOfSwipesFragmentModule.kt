/*
 * Provides the fragment as the presenter's View, and the nested Builder generates the injector
 * that AndroidSupportInjection uses, installing this module.
 */
package com.prilaren.swipeDailyLimit

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class OutOfSwipesFragmentModule {

    @Provides
    fun provideAccountPresenterView(fragment: OutOfDailySwipesFragment): OutOfSwipesPresenter.View = fragment

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [OutOfSwipesFragmentModule::class ])
        fun bindAccountFragmet(): OutOfDailySwipesFragment
    }
}
