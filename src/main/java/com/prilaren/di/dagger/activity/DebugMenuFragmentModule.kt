/*
 * Gives the debug menu presenter its fragment as the View type, inside a fragment injector that
 * Builder asks Dagger to generate.
 */
package com.prilaren.di.dagger.activity

import com.prilaren.debugMenu.DebugMenuFragment
import com.prilaren.debugMenu.DebugMenuPresenter

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class DebugMenuFragmentModule {

    @Provides
    fun provideDebugMenuPresenterView(fragment: DebugMenuFragment): DebugMenuPresenter.View {
        // The fragment is the instance being injected; the cast throws at injection time if it
        // does not implement View.
        return fragment as DebugMenuPresenter.View
    }

    @Module
    interface Builder{
        @ContributesAndroidInjector(modules = [DebugMenuFragmentModule::class])
        fun bindDebugMenuFragment(): DebugMenuFragment
    }

}
