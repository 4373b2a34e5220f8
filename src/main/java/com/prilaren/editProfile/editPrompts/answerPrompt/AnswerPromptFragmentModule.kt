/*
 * Dagger module for the answer-prompt screen. It gives the fragment itself out as the presenter's
 * View and builds an InstagramApp from the fragment's activity, while the nested Builder registers
 * the fragment for Android injection with this same module installed.
 */
package com.prilaren.editProfile.editPrompts.answerPrompt

import android.content.Context
import com.prilaren.library.instagram.InstagramApp
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@dagger.Module
class AnswerPromptFragmentModule {


    @Provides
    fun provideAboutYouPresenterView(fragment: AnswerPromptFragment): AnswerPromptPresenter.View {
        return fragment
    }
    /**
     * Module that declares [AnswerPromptFragment]'s sub-components.
     */
    @dagger.Module
    interface Builder {

        /**
         * Generates [ContributesAndroidInjector], which generates all the boilerplate code for
         * dependency injection.
         */
        @ContributesAndroidInjector(
            modules = [(AnswerPromptFragmentModule::class)]
        )
        fun bindAnswerPromptFragment(): AnswerPromptFragment
    }

    @Provides
    fun provideInstagramApp(fragment: AnswerPromptFragment): InstagramApp{
        // Runs at injection time, so the fragment must already be attached to an activity when
        // this provider is called.
        return InstagramApp(fragment.activity as Context)
    }
}
