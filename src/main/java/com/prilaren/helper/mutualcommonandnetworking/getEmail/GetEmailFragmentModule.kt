/*
 * Dagger wiring that makes the dialog injectable and supplies the dialog itself wherever
 * GetEmailPresenter.View is required, such as the presenter.
 */
package com.prilaren.helper.mutualcommonandnetworking.getEmail

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class GetEmailFragmentModule {
    @Provides
    fun provideGetEmailPresenterView(activity: GetEmailDialogFragment): GetEmailPresenter.View {
        return activity
    }

    @dagger.Module
    interface Builder {
        @ContributesAndroidInjector(modules = [GetEmailFragmentModule::class])
        fun bindGetEmailDialogFragment(): GetEmailDialogFragment
    }
}
