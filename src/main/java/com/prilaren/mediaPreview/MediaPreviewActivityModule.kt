/*
 * Dagger wiring for the preview screen. It binds the activity itself as the presenter's View and
 * builds a new InstagramApp from the activity for each request. The nested Builder generates the
 * activity's injector using this module.
 */
package com.prilaren.mediaPreview

import com.prilaren.library.instagram.InstagramApp
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@dagger.Module
class MediaPreviewActivityModule {

  @Provides
  fun provideMediaPreviewPresenterView(activity: MediaPreviewActivity): MediaPreviewPresenter.View {
    return activity
  }

  @Provides
  fun provideInstagramApp(activity: MediaPreviewActivity): InstagramApp {
    return InstagramApp(activity)
  }

  @dagger.Module
  interface Builder {
    @ContributesAndroidInjector(
            modules = [(MediaPreviewActivityModule::class)]
    )
    fun bindMediaPreviewActivity(): MediaPreviewActivity
  }

}
