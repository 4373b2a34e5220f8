/*
 * Dagger wiring that lets VideoCallAnswerActivity receive injections and supplies the activity
 * itself wherever a VideoAnswerPresenter.View is needed.
 */
package com.prilaren.videoCall.answerCall

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class VideoCallAnswerActivityModule {

    @Provides
    fun provideVideoAnswerPresenterView(activity: VideoCallAnswerActivity): VideoAnswerPresenter.View {
        return activity
    }

    @Module
    interface Builder {
        /**
         * The generated subcomponent installs this outer module, so the view binding above is
         * available to the activity.
         */
        @ContributesAndroidInjector(modules = [VideoCallAnswerActivityModule::class])
        fun bindVideoCallAnswerActivity(): VideoCallAnswerActivity
    }
}
