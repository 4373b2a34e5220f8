/*
 * Dagger wiring for the login screen: the generated LoginFragment injector installs this module,
 * which supplies the injected fragment itself as the presenter's View.
 */
package com.prilaren.helper.mutualcommonandnetworking.login

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class LoginFragmentModule {

    @Provides
    fun provideSeeWhoLikesMePresenterView(fragment: LoginFragment): LoginFragmentPresenter.View =
        fragment

    @Module
    interface Builder {

        @ContributesAndroidInjector(
            modules = [
                LoginFragmentModule::class
            ]
        )
        fun bindLoginFragment(): LoginFragment
    }
}
