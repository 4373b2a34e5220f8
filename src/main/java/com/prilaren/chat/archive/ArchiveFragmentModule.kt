/*
 * Dagger module that provides ArchiveFragment as both the adapter's callback interface and the
 * presenter's view, and builds an ArchiveListAdapter around that fragment.
 */
package com.prilaren.chat.archive

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ArchiveFragmentModule{

    @Provides
    fun provideArchiveListAdapterView(fragment: ArchiveFragment): ArchiveListAdapter.Activity {
        return fragment
    }

    @Provides
    fun provideArchiveListAdapter(fragment: ArchiveFragment): ArchiveListAdapter {
        return ArchiveListAdapter(fragment)
    }

    @Provides
    fun provideArchivePresenterView(fragment: ArchiveFragment): ArchivePresenter.View {
        return fragment
    }

    @Module
    interface Builder{
        /**
         * Makes dagger-android generate an ArchiveFragment subcomponent that uses this module, so
         * the fragment instance is available to the providers above.
         */
        @ContributesAndroidInjector(modules = [ArchiveFragmentModule::class])
        fun bindArchiveFragment(): ArchiveFragment
    }

}
