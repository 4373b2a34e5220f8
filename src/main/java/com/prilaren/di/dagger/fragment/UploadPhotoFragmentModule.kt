/*
 * Provides UploadPhotoFragment as UploadPhotoPresenter.View plus an InstagramApp created from its
 * activity, and registers the fragment's generated injector through Builder.
 */
package com.prilaren.di.dagger.fragment

import android.content.Context
import com.prilaren.editVersion3.uploadPhoto.UploadPhotoFragment
import com.prilaren.editVersion3.uploadPhoto.UploadPhotoPresenter
import com.prilaren.library.instagram.InstagramApp
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class UploadPhotoFragmentModule {

    @Provides
    fun provideUploadPhotoPresenterView(fragment: UploadPhotoFragment) = fragment as UploadPhotoPresenter.View

    @Provides
    fun provideInstagramApp(fragment: UploadPhotoFragment) = InstagramApp(fragment.activity as Context)

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [UploadPhotoFragmentModule::class])
        fun bindUploadPhotoFragment(): UploadPhotoFragment
    }

}
