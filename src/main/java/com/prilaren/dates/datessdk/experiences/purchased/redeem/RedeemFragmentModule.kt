/*
 * Dagger module that supplies RedeemFragment as the RedeemPresenter.View. Its nested Builder
 * generates the fragment's Android injector, which uses this module.
 */
package com.prilaren.dates.datessdk.experiences.purchased.redeem

import dagger.Provides
import dagger.android.ContributesAndroidInjector

@dagger.Module
internal class RedeemFragmentModule {

  @Provides
  fun provideRedeemPresenterView(fragment: RedeemFragment): RedeemPresenter.View {
    return fragment
  }

  @dagger.Module
  internal interface Builder {
    @ContributesAndroidInjector(
      modules = [ (RedeemFragmentModule::class)]
    )
    fun bindRedeemFragment(): RedeemFragment
  }
}
