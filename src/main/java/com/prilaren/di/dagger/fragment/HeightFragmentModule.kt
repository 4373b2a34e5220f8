/*
 * Dagger wiring for HeightFragment: the provider supplies the fragment itself wherever
 * HeightPresenter.View is needed, and Builder registers a generated injector that uses this
 * module.
 */
package com.prilaren.di.dagger.fragment

import com.prilaren.newOnboardingV2.height.HeightFragment
import com.prilaren.newOnboardingV2.height.HeightPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class HeightFragmentModule {

    @Provides
    fun provideHeightPresenterView(fragment: HeightFragment) = fragment as HeightPresenter.View

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [HeightFragmentModule::class])
        fun bindHeightFragment(): HeightFragment
    }

}
