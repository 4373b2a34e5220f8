/*
 * Declares a dagger.android subcomponent that injects PurchaseCompleteFragment, with this same
 * module installed in that subcomponent.
 */
package com.prilaren.dates.datessdk.experiences.checkout.purchaseComplete

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
class PurchaseCompleteFragmentModule {
  @Module
  interface Builder {
    @ContributesAndroidInjector(
      modules = arrayOf(
        PurchaseCompleteFragmentModule::class
      )
    )
    fun bindPurchaseCompleteFragment(): PurchaseCompleteFragment
  }
}
