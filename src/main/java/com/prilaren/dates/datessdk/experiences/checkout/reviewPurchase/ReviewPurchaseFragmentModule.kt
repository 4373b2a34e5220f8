/*
 * Dagger wiring for the review-purchase screen: Builder contributes an injector for
 * ReviewPurchaseFragment using this module, which supplies that same fragment whenever
 * ReviewPurchasePresenter.View is requested.
 */
package com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ReviewPurchaseFragmentModule {
  @Provides
  fun provideReviewPurchasePresenterView(fragment: ReviewPurchaseFragment):
      ReviewPurchasePresenter.View = fragment

  @Module
  interface Builder {
    @ContributesAndroidInjector(modules = [ReviewPurchaseFragmentModule::class])
    fun bindReviewPurchaseFragment(): ReviewPurchaseFragment
  }
}
