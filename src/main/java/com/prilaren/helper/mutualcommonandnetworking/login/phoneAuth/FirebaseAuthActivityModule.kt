/*
 * Dagger wiring that generates an injector for FireBaseAuthActivity using this same module, and
 * supplies that activity, cast, wherever FirebaseAuthPresenter.View is requested.
 */
package com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class FirebaseAuthActivityModule {
    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [FirebaseAuthActivityModule::class])
        fun bindFirebaseAuthActivity(): FireBaseAuthActivity?
    }

    @Provides
    fun provideFirebaseAuthPresenterView(activity: FireBaseAuthActivity): FirebaseAuthPresenter.View {
        return activity as FirebaseAuthPresenter.View
    }
}
