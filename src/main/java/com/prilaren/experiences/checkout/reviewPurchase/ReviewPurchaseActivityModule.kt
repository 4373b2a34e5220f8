/*
 * Dagger module whose nested Builder makes dagger-android generate the ReviewPurchaseActivity
 * injector with this module installed.
 */
package com.prilaren.experiences.checkout.reviewPurchase

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ReviewPurchaseActivityModule {

    @Module
    internal interface Builder {

        @ContributesAndroidInjector(
            modules = [(ReviewPurchaseActivityModule::class)]
        )
        fun bindReviewPurchaseActivity(): ReviewPurchaseActivity
    }

    // Presenter
    @Provides
    fun provideReviewPurchasePresenterView(activity: ReviewPurchaseActivity): ReviewPurchasePresenter.View {
        // The activity implements ReviewPurchasePresenter.View, so the injected activity itself is
        // bound as the presenter's view.
        return activity
    }
}
