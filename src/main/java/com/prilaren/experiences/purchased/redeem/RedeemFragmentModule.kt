/*
 * Dagger wiring: the contributed injector creates a subcomponent for RedeemFragment that includes
 * this module, which supplies the fragment itself wherever RedeemPresenter.View is needed.
 */
package com.prilaren.experiences.purchased.redeem

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class RedeemFragmentModule {

    @Provides
    fun provideRedeemPresenterView(fragment: RedeemFragment): RedeemPresenter.View {
        return fragment
    }

    @dagger.Module
    interface Builder{

        @ContributesAndroidInjector(modules = arrayOf(RedeemFragmentModule::class))
        fun bindRedeemFragment(): RedeemFragment
    }

}
