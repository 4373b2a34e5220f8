/*
 * Gives the video call presenter its activity as the View type, inside an injector generated from
 * Builder.
 */
package com.prilaren.di.dagger.activity

import com.prilaren.videoCall.VideoCallActivity
import com.prilaren.videoCall.VideoCallPresenter

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class VideoCallActivityModule {

    @Provides
    fun provideVideoCallPresenterView(activity: VideoCallActivity): VideoCallPresenter.View {
        // Any class asking for VideoCallPresenter.View in that injector gets this same activity
        // instance.
        return activity as VideoCallPresenter.View
    }

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [VideoCallActivityModule::class])
        fun bindVideoCallActivity(): VideoCallActivity
    }

}
