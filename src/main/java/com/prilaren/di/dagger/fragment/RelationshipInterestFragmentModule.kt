/*
 * Gives RelationshipInterestFragment a dagger.android subcomponent that installs this module.
 * Within it, the fragment being injected is exposed as RelationshipInterestPresenter.View, so the
 * presenter receives the fragment as its view.
 */
package com.prilaren.di.dagger.fragment

import com.prilaren.newOnboardingV2.relationshpInterest.RelationshipInterestFragment
import com.prilaren.newOnboardingV2.relationshpInterest.RelationshipInterestPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class RelationshipInterestFragmentModule {

    @Module
    interface Builder {
        @ContributesAndroidInjector(
            modules = [
                RelationshipInterestFragmentModule::class
            ]
        )
        fun bindRelationshipInterestFragment(): RelationshipInterestFragment
    }

    @Provides
    fun provideRelationshipInterestPresenterView(fragment: RelationshipInterestFragment) =
        fragment as RelationshipInterestPresenter.View
}
