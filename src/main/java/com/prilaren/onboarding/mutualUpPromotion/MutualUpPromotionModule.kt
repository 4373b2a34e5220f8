/*
 * Registers the Android injector for the promotion activity and binds the activity as the
 * presenter's View.
 */
package com.prilaren.onboarding.mutualUpPromotion

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class MutualUpPromotionModule {
    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [MutualUpPromotionModule::class])
        fun bindMutualUpPromotionActivity(): MutualUpPromotionActivity
    }

    /**
     * The presenter gets the same activity instance that is being injected.
     */
    @Provides
    fun provideArchivePresenterView(activity: MutualUpPromotionActivity): MutualUpPromotionPresenter.View {
        return activity
    }
}
