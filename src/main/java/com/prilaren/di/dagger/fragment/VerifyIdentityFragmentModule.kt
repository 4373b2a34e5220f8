/*
 * Wires VerifyIdentityFragment into Dagger: the fragment instance is offered as
 * VerifyIdentityPresenter.View, and Builder generates an injector subcomponent that installs this
 * module for it.
 */
package com.prilaren.di.dagger.fragment

import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityFragment
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class VerifyIdentityFragmentModule {

    @Provides
    fun provideVerifyIdentityPresenterView(fragment: VerifyIdentityFragment) = fragment as VerifyIdentityPresenter.View

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [VerifyIdentityFragmentModule::class])
        fun bindVerifyIdentityFragment(): VerifyIdentityFragment
    }

}
