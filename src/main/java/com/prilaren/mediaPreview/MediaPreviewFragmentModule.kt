/*
 * A Dagger module that binds MediaPreviewFragment as the presenter's View, supplies an
 * InstagramApp built from the Context, and registers an injector so the fragment is injected with
 * this module.
 */
package com.prilaren.mediaPreview

import android.content.Context
import com.prilaren.library.instagram.InstagramApp
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class MediaPreviewFragmentModule {

    @Provides
    fun provideMediaPreviewPresenterView(fragment: MediaPreviewFragment): MediaPreviewPresenter.View = fragment

    @Provides
    fun provideInstagramApp(context: Context): InstagramApp {
        // The provider has no scope annotation, so each injection that asks for an InstagramApp
        // gets a new instance.
        return InstagramApp(context)
    }

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [MediaPreviewFragmentModule::class])
        fun bindMediaPreviewFragment(): MediaPreviewFragment
    }
}
