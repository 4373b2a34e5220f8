/*
 * Dagger wiring that uses PromoEventsFragment itself as PromoEventsPresenter.View and has
 * dagger.android build an injector for that fragment that installs this module.
 */
package com.prilaren.promoEvents

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class PromoEventsFragmentModule {

  @Provides
  fun providePromoEventsPresenterView(fragment: PromoEventsFragment): PromoEventsPresenter.View =
      fragment

  @Module
  interface Builder {
    @ContributesAndroidInjector(modules = [PromoEventsFragmentModule::class])
    fun bindPromoEventsFragment(): PromoEventsFragment
  }
}
