/*
 * Makes the fragment itself the presenter's View and lets Dagger generate an injector for
 * ReceiptFragment with this module installed.
 */
package com.prilaren.dates.datessdk.experiences.purchased.receipt

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ReceiptFragmentModule {
	@Provides
	fun provideReceiptPresenterView(fragment: ReceiptFragment): ReceiptPresenter.View = fragment

	@Module
	interface Builder {
		@ContributesAndroidInjector(modules = arrayOf(ReceiptFragmentModule::class))
		fun bindReceiptFragment(): ReceiptFragment
	}
}
