/*
 * Dagger module that contributes an Android injector for NewMainActivity and binds that activity
 * as its presenter's view.
 */
package com.prilaren.main

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/*
Module for NewMainActivity dependencies
@see NewMainActivity
 */
@Module
class MainActivityModule {
    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = arrayOf(MainActivityModule::class))
        fun bindNewMainActivity(): NewMainActivity
    }

    // providing the main presenter's view
    @Provides
    fun provideNewMainPresenterView(activity: NewMainActivity): com.prilaren.newMain.NewMainPresenter.View {
        // The activity itself is returned, so NewMainPresenter.View resolves to the injected
        // NewMainActivity instance.
        return activity
    }
}
