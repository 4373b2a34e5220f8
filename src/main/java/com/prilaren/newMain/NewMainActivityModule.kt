/*
 * Dagger module that offers the activity as its presenter's View. Its nested Builder has Dagger
 * generate an injector for the activity, and that injector uses this module.
 */
package com.prilaren.newMain

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class NewMainActivityModule {

    @Provides
    fun provideNewMainPresenterView(activity: NewMainActivity): NewMainPresenter.View {
        return activity
    }

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [NewMainActivityModule::class])
        fun bindNewMainActivity(): NewMainActivity
    }
}
