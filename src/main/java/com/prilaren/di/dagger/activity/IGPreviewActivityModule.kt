/*
 * Provides IGPreviewActivity's dependencies in its own generated subcomponent. The activity serves
 * as the presenter's View and is used to build an InstagramApp.
 */
package com.prilaren.di.dagger.activity

import com.prilaren.library.instagram.InstagramApp
import com.prilaren.moreInfo.instagram.IGPreviewActivity
import com.prilaren.moreInfo.instagram.IGPreviewPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class IGPreviewActivityModule {
  @Module
  interface Builder {
    @ContributesAndroidInjector(modules = [IGPreviewActivityModule::class])
    fun bindIGPreviewActivity(): IGPreviewActivity
  }

  @Provides
  fun provideIGPreviewPresenterView(activity: IGPreviewActivity) : IGPreviewPresenter.View = activity

  /**
   * Because this binding is installed only in this activity's subcomponent, the InstagramApp
   * injected here is built from IGPreviewActivity.
   */
  @Provides
  fun provideInstagramApp(activity: IGPreviewActivity) : InstagramApp = InstagramApp(activity)
}
