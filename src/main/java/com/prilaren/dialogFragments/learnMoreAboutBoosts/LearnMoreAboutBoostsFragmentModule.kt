/*
 * Dagger wiring: the Builder makes Dagger generate an injector for the boosts dialog fragment, and
 * the module exposes that same fragment instance as the presenter's View.
 */
package com.prilaren.dialogFragments.learnMoreAboutBoosts

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class LearnMoreAboutBoostsFragmentModule {
    @Provides
    fun provideLearnMoreAboutBoostsPresenterView(learnMoreAboutBoostsDialogFragment: LearnMoreAboutBoostsDialogFragment): LearnMoreAboutBoostsPresenter.View = learnMoreAboutBoostsDialogFragment

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [
            LearnMoreAboutBoostsFragmentModule::class
        ])
        fun bindLearnMoreAboutBoostsFragmet(): LearnMoreAboutBoostsDialogFragment
    }
}
