/*
 * Dagger wiring that lets CommentModalDialogFragment be injected and act as its own presenter
 * View.
 */
package com.prilaren.commentModal

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class CommentModalDialogFragmentModule {

    @Provides
    fun provideCommentModalPresenterView(fragment: CommentModalDialogFragment): CommentModalPresenter.View = fragment

    @Module
    interface Builder {

        /**
         * The generated subcomponent installs the outer module, so the View binding above is
         * available inside the fragment's injector.
         */
        @ContributesAndroidInjector(modules = [CommentModalDialogFragmentModule::class])
        fun bindCommentModalFragment(): CommentModalDialogFragment

    }
}
