/*
 * Dagger wiring: Builder contributes an injector for the activity that uses this module, which
 * supplies the activity itself as the presenter's View.
 */
package com.prilaren.newOnboardingV2.mutualUpPromotion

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

    @Provides
    fun provideArchivePresenterView(activity: MutualUpPromotionActivity): MutualUpPromotionPresenter.View {
        return activity
    }
}
