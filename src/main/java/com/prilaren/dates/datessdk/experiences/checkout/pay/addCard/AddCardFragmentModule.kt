/*
 * Dagger module that provides AddCardFragment as the AddCardPresenter.View, with a nested builder
 * generating the fragment's Android injector from this module.
 */
package com.prilaren.dates.datessdk.experiences.checkout.pay.addCard

import dagger.Provides
import dagger.android.ContributesAndroidInjector

@dagger.Module
class AddCardFragmentModule {

    @Provides
    fun provideAddCardPresenterView(fragment: AddCardFragment): AddCardPresenter.View = fragment

    @dagger.Module
    interface Builder {
        @ContributesAndroidInjector(modules = [AddCardFragmentModule::class])
        fun bindAddCardFragment(): AddCardFragment
    }
}
