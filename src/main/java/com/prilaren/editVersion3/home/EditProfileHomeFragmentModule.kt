/*
 * Registers an Android injector for EditProfileHomeFragment and, within that injector, provides
 * the same fragment wherever EditProfileListPresenter.View is needed.
 */
package com.prilaren.editVersion3.home

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class EditProfileHomeFragmentModule {

    @Module
    interface Builder {
        @ContributesAndroidInjector(
            modules = [EditProfileHomeFragmentModule::class]
        )
        fun bindEditProfileHomeFragment(): EditProfileHomeFragment
    }

    @Provides
    fun provideEditProfileListPresenterView(view: EditProfileHomeFragment
    ): EditProfileListPresenter.View {
        return view
    }

}
