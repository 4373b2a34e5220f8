/*
 * Lets Dagger inject DeleteAccountFinalScreenActivity through a generated subcomponent, binding
 * the presenter's View to that same activity instance.
 */
package com.prilaren.di.dagger.activity

import com.prilaren.deleteAccount.finalScreen.DeleteAccountFinalScreenActivity
import com.prilaren.deleteAccount.finalScreen.DeleteAccountFinalScreenPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class DeleteAccountFinalScreenModule {
  @Module
  interface Builder {
    /**
     * Listing the enclosing module here is what makes the activity-based provider below available
     * inside that subcomponent.
     */
    @ContributesAndroidInjector(modules = [DeleteAccountFinalScreenModule::class])
    fun bindDeleteAccountFinalScreenActivity(): DeleteAccountFinalScreenActivity
  }

  @Provides
  fun provideDeleteAccountFinalScreenPresenterView(activity: DeleteAccountFinalScreenActivity)
    : DeleteAccountFinalScreenPresenter.View = activity
}
