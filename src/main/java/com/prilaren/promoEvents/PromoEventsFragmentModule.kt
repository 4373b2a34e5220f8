package com.prilaren.promoEvents

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class PromoEventsFragmentModule {

  /**
   * The fragment itself acts as the presenter's View. The cast fails if it stops implementing it.
   */
  @Provides
  fun providePromoEventsPresenterView(activity: PromoEventsFragment): PromoEventsPresenter.View =
      activity as PromoEventsPresenter.View

  @Module
  interface Builder {
    @ContributesAndroidInjector(modules = [PromoEventsFragmentModule::class])
    fun bindPromoEventsFragment(): PromoEventsFragment
  }
}
