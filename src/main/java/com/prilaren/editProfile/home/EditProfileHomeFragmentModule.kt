/*
 * Dagger module for the edit-profile home screen. It supplies the fragment as the list presenter's
 * View, and the nested Builder has Dagger generate a subcomponent that injects the fragment with
 * this module installed.
 */
package com.prilaren.editProfile.home

import dagger.Provides
import dagger.android.ContributesAndroidInjector

@dagger.Module
class EditProfileHomeFragmentModule {

    @Provides
    fun provideEditProfileListPresenterView(fragment: EditProfileHomeFragment): EditProfileListPresenter.View {
        return fragment
    }

    /**
     * Module that declares [EditProfileHomeFragment]'s sub-components.
     */
    @dagger.Module
    interface Builder {

        /**
         * Generates [ContributesAndroidInjector], which generates all the boilerplate code for
         * dependency injection.
         */
        @ContributesAndroidInjector(
            modules = [(EditProfileHomeFragmentModule::class)]
        )
        fun bindEditProfileHomeFragment(): EditProfileHomeFragment
    }
}
