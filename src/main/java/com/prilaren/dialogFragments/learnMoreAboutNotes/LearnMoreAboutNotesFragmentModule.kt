/*
 * Dagger wiring: Builder creates an injector for the dialog fragment using this module, which
 * returns that same fragment as the presenter's View.
 */
package com.prilaren.dialogFragments.learnMoreAboutNotes

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class LearnMoreAboutNotesFragmentModule {

    @Module
    interface Builder {

        @ContributesAndroidInjector(modules = [LearnMoreAboutNotesFragmentModule::class])
        fun bindLearnMoreAboutNotesFragmet(): LearnMoreAboutNotesDialogFragment

    }

    @Provides
    fun provideLearnMoreAboutNotesPresenterView(fragment: LearnMoreAboutNotesDialogFragment): LearnMoreAboutNotesPresenter.View {
        return fragment
    }

}
