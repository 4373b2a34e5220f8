/*
 * Lets Dagger inject ZeroLatLngActivity through a generated subcomponent that installs this
 * module, so ZeroLatLngPresenter.View resolves to that same activity instance whenever the
 * presenter is built.
 */
package com.prilaren.di.dagger.activity

import com.prilaren.ui.ZeroLatLngActivity
import com.prilaren.ui.ZeroLatLngPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ZeroLatLngActivityModule {
  @Module
  interface Builder {
    @ContributesAndroidInjector(modules = [ZeroLatLngActivityModule::class])
    fun bindZeroLatLngActivity(): ZeroLatLngActivity
  }

  @Provides
  fun provideZeroLatLngPresenterView(activity: ZeroLatLngActivity): ZeroLatLngPresenter.View = activity
}
