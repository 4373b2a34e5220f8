/*
 * Registers an Android injector for AnswerPromptFragment and, inside it, provides that fragment as
 * the presenter's View and an InstagramApp built on the fragment's activity.
 */
package com.prilaren.editVersion3.aboutYou.answerPrompt

import android.content.Context
import com.prilaren.library.instagram.InstagramApp
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class AnswerPromptFragmentModule {


    @Module
    interface Builder {
        @ContributesAndroidInjector(
            modules = [AnswerPromptFragmentModule::class]
        )
        fun bindAnswerPromptFragment(): AnswerPromptFragment
    }

    @Provides
    fun provideAboutYouPresenterView(aboutYouFragment: AnswerPromptFragment): AnswerPromptPresenter.View {
        return aboutYouFragment
    }

    @Provides
    fun provideInstagramApp(fragment: AnswerPromptFragment): InstagramApp {
        // The cast to a non-null Context throws if the fragment has no activity when injection
        // runs.
        val activityContext: Context = fragment.activity as Context
        return InstagramApp(activityContext)
    }



}
