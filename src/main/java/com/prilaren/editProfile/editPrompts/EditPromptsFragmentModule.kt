/*
 * Wires EditPromptsFragment into Dagger. The fragment itself is supplied as the presenter's View
 * and as the Fragment callback for both adapters, and each adapter is built around that same
 * fragment.
 */
package com.prilaren.editProfile.editPrompts

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
class EditPromptsFragmentModule {
    @dagger.Provides
    fun provideAboutYouPresenterView(fragment: EditPromptsFragment): EditPromptsPresenter.View = fragment

    @dagger.Provides
    fun provideAboutYouAdapterView(fragment: EditPromptsFragment): SelectConversationPromptAdapter.Fragment = fragment

    /**
     * There is no scope annotation, so every injection point that asks for this adapter gets a new
     * instance wrapping the same fragment.
     */
    @dagger.Provides
    fun provideAboutYouSelectPromptAdapter(fragment: EditPromptsFragment): SelectConversationPromptAdapter = SelectConversationPromptAdapter(fragment)

    @dagger.Provides
    fun provideAboutYouEditPromptAdapterView(fragment: EditPromptsFragment): EditPromptAdapter.Fragment = fragment

    @dagger.Provides
    fun provideAboutYouEditPromptAdapter(fragment: EditPromptsFragment): EditPromptAdapter = EditPromptAdapter(fragment)

    @dagger.Module
    interface Builder {
        // Generates the subcomponent that injects EditPromptsFragment and installs this module, so
        // the providers above resolve against that fragment instance.
        @ContributesAndroidInjector(
            modules = [EditPromptsFragmentModule::class]
        )
        fun bindAboutYouFragment(): EditPromptsFragment
    }
}
