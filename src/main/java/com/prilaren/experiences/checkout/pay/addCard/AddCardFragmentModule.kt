/*
 * Registers an injector for AddCardFragment built from this module, which supplies that same
 * fragment wherever AddCardPresenter.View is needed.
 */
package com.prilaren.experiences.checkout.pay.addCard

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class AddCardFragmentModule {

    @Module
    interface Builder {

        @ContributesAndroidInjector(modules = [(AddCardFragmentModule::class)])
        fun bindAddCardFragment(): AddCardFragment

    }

    @Provides
    fun provideAddCardPresenterView(fragment: AddCardFragment): AddCardPresenter.View {
        return fragment
    }
}
