/*
 * Sets up injection for the four delete-account reason fragments, each getting its own
 * dagger.android subcomponent built from this same module. Inside a subcomponent the fragment is
 * exposed as ReasonFragmentsPresenter.View under a distinct name. An injection site must ask for
 * the name matching its own fragment, because that is the only provider whose fragment parameter
 * exists there.
 */
package com.prilaren.di.dagger.fragment

import com.prilaren.deleteAccount.ReasonFragmentsPresenter
import com.prilaren.deleteAccount.fragments.FreshStartFragment
import com.prilaren.deleteAccount.fragments.MetSomeoneFragment
import com.prilaren.deleteAccount.fragments.NotFindingAnyoneFragment
import com.prilaren.deleteAccount.fragments.TakingBreakFragment
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import javax.inject.Named

@Module
class DeleteAccountReasonFragmentsModule {

    @Module
    interface Builder {
        /**
         * Each subcomponent installs the whole module, but only the provider taking that
         * subcomponent's own fragment has its parameter available.
         */
        @ContributesAndroidInjector(
            modules = [
                DeleteAccountReasonFragmentsModule::class
            ]
        )
        fun bindNotFindingAnyOneFragment(): NotFindingAnyoneFragment

        @ContributesAndroidInjector(
                modules = [
                    DeleteAccountReasonFragmentsModule::class
                ]
        )
        fun bindTakingBreakFragment(): TakingBreakFragment

        @ContributesAndroidInjector(
                modules = [
                    DeleteAccountReasonFragmentsModule::class
                ]
        )
        fun bindFreshStartFragment(): FreshStartFragment

        @ContributesAndroidInjector(
                modules = [
                    DeleteAccountReasonFragmentsModule::class
                ]
        )
        fun bindMetSomeoneFragment(): MetSomeoneFragment
    }

    /**
     * The Named qualifier is what keeps these four View bindings apart. A request for unqualified
     * ReasonFragmentsPresenter.View matches none of them.
     */
    @Provides
    @Named("not_finding_anyone")
    fun provideNotFindingAnyonePresenterView(fragment: NotFindingAnyoneFragment) =
        fragment as ReasonFragmentsPresenter.View

    @Provides
    @Named("taking_break")
    fun provideTakingBreakPresenterView(fragment: TakingBreakFragment) =
            fragment as ReasonFragmentsPresenter.View

    @Provides
    @Named("fresh_start")
    fun provideFreshStartPresenterView(fragment: FreshStartFragment) =
            fragment as ReasonFragmentsPresenter.View

    @Provides
    @Named("met_someone")
    fun provideMetSomeonePresenterView(fragment: MetSomeoneFragment) =
            fragment as ReasonFragmentsPresenter.View
}
