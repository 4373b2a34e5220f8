/*
 * A Dagger module that supplies AllExperiencesWithinCategoryActivity as its presenter's View.
 * Through ContributesAndroidInjector, the nested Builder generates an injector for the activity
 * that includes this module.
 */
package com.prilaren.experiences.browse.allExperiencesWithinCategory

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class AllExperiencesWithinCategoryActivityModule {

    @Provides
    fun provideAllExperiencesWithinCategoryPresenterView(activity: AllExperiencesWithinCategoryActivity): AllExperiencesWithinCategoryPresenter.View = activity

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [AllExperiencesWithinCategoryActivityModule::class])
        fun bindAllExperiencesWithinCategoryActivity(): AllExperiencesWithinCategoryActivity
    }
}
