/*
 * Wires AboutYouFragment into Dagger. The Builder's contributor method generates an injector that
 * installs this module, so each provider receives the fragment being injected. That fragment is
 * supplied as the presenter view and as both adapter callback interfaces. Each adapter is
 * constructed around the same fragment.
 */
package com.prilaren.editVersion3.aboutYou

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class AboutYouFragmentModule {

    @Module
    interface Builder {

        @ContributesAndroidInjector(
                modules = [AboutYouFragmentModule::class]
        )
        fun bindAboutYouFragment(): AboutYouFragment
    }

    @Provides
    fun provideAboutYouPresenterView(fragment: AboutYouFragment): AboutYouPresenter.View {
        return fragment
    }

    @Provides
    fun provideAboutYouAdapterView(fragment: AboutYouFragment): SelectConversationPromptAdapter
    .Fragment {
        return fragment
    }

    /**
     * With no scope annotation, each request for this adapter builds a new instance.
     */
    @Provides
    fun provideAboutYouSelectPromptAdapter(fragment: AboutYouFragment):
            SelectConversationPromptAdapter {
        return SelectConversationPromptAdapter(fragment)
    }


    @Provides
    fun provideAboutYouEditPromptAdapterView(fragment: AboutYouFragment): EditPromptAdapter
    .Fragment {
        return fragment
    }

    @Provides
    fun provideAboutYouEditPromptAdapter(fragment: AboutYouFragment): EditPromptAdapter {
        return EditPromptAdapter(fragment)
    }
}
