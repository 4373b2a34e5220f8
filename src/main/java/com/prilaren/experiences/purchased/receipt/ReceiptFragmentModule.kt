/*
 * Registers ReceiptFragment for Dagger Android injection and binds the fragment as the presenter's
 * ReceiptPresenter.View.
 */
package com.prilaren.experiences.purchased.receipt

import dagger.Provides
import dagger.android.ContributesAndroidInjector

@dagger.Module
class ReceiptFragmentModule {

    @dagger.Module
    interface Builder {

        @ContributesAndroidInjector(modules = [(ReceiptFragmentModule::class)])
        fun bindReceiptFragment(): ReceiptFragment
    }

    @Provides
    fun provideReceiptPresenterView(receiptFragment: ReceiptFragment): ReceiptPresenter.View {
        return receiptFragment
    }


}
