/*
 * Gives the login presenter its activity as the View type, inside an activity injector generated
 * from Builder.
 */
package com.prilaren.di.dagger.activity

import com.prilaren.login.LoginActivity
import com.prilaren.login.LoginPresenter

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class LoginActivityModule {

    @Provides
    fun provideLoginPresenterView(activity: LoginActivity): LoginPresenter.View {
        return activity as LoginPresenter.View
    }

    @Module
    interface Builder {
        /**
         * The generated injector binds the activity being injected, which is what the provider
         * above receives.
         */
        @ContributesAndroidInjector(modules = [LoginActivityModule::class])
        fun bindLoginActivity(): LoginActivity
    }

}
