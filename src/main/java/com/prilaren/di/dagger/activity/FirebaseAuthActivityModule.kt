/*
 * Lets Dagger inject FireBaseAuthActivity through a generated subcomponent that installs this
 * module, so a FirebaseAuthPresenter asking for its View receives that activity instance.
 */
package com.prilaren.di.dagger.activity

import com.prilaren.login.FireBaseAuthActivity
import com.prilaren.login.FirebaseAuthPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class FirebaseAuthActivityModule {
  @Module
  interface Builder {
    @ContributesAndroidInjector(modules = [FirebaseAuthActivityModule::class])
    fun bindFirebaseAuthActivity(): FireBaseAuthActivity
  }

  @Provides
  fun provideFirebaseAuthPresenterView(activity: FireBaseAuthActivity)
    : FirebaseAuthPresenter.View = activity
}
