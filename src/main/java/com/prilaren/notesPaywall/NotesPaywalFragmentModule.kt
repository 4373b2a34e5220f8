/*
 * Dagger wiring that builds an injector for NotesBoostsPaywallFragment and supplies that fragment
 * as the presenter's View.
 */
package com.prilaren.notesPaywall

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class NotesPaywalFragmentModule {

    @Module
    interface Builder {
        /**
         * The generated subcomponent installs this module, so the fragment-to-View binding below
         * is only resolvable there.
         */
        @ContributesAndroidInjector(modules = [(NotesPaywalFragmentModule::class)])
        fun bindNotesPaywallFragment(): NotesBoostsPaywallFragment
    }

    @Provides
    fun provideNotesBoostsPaywallPresenterView(fragment: NotesBoostsPaywallFragment): NotesBoostsPaywallPresenter.View =
            fragment
}
