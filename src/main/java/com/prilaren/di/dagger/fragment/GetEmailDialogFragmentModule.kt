/*
 * Makes GetEmailDialogFragment injectable through a dagger.android subcomponent and, there,
 * supplies the dialog fragment itself, cast to GetEmailPresenter.View, wherever that view is
 * injected.
 */
package com.prilaren.di.dagger.fragment

import com.prilaren.dialogFragments.getEmail.GetEmailDialogFragment
import com.prilaren.dialogFragments.getEmail.GetEmailPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class GetEmailDialogFragmentModule {

    @Module
    interface Builder {
        @ContributesAndroidInjector(
            modules = [
                GetEmailDialogFragmentModule::class
            ]
        )
        fun bindGetEmailDialogFragment(): GetEmailDialogFragment
    }

    @Provides
    fun provideGetEmailPresenterView(fragment: GetEmailDialogFragment) =
        fragment as GetEmailPresenter.View
}
