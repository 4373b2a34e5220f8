/*
 * Supplies InterestsFragment as the InterestsPresenter.View dependency, so a presenter injected
 * into that fragment talks back to the same fragment instance.
 */
package com.prilaren.di.dagger.fragment

import com.prilaren.editVersion3.interests.InterestsFragment
import com.prilaren.editVersion3.interests.InterestsPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class InterestsFragmentModule {

    @Provides
    fun provideInterestsPresenterView(fragment: InterestsFragment) = fragment as InterestsPresenter.View

    @Module
    interface Builder {
        /**
         * Generates the injector subcomponent that installs this module for the fragment.
         */
        @ContributesAndroidInjector(modules = [InterestsFragmentModule::class])
        fun bindInterestsFragment(): InterestsFragment
    }

}
