/*
 * Dagger wiring for the locked grid fragment: the fragment serves as its own presenter's View, and
 * the nested Builder generates the injector that applies this binding.
 */
package com.prilaren.seeWhoLikesMe.locked.grid

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class SeeWhoLikesMeLockedGridFragmentModule {
	
	@Provides
	fun provideSeeWhoLikesMeLockedPresenterView(fragment: SeeWhoLikesMeLockedGridFragment): SeeWhoLikesMeLockedGridPresenter.View =
		fragment
	
	@Module
	interface Builder {
		
		@ContributesAndroidInjector(
			modules = [
				SeeWhoLikesMeLockedGridFragmentModule::class
			]
		)
		/**
		 * The generated subcomponent installs this outer module, so the View binding is available
		 * when the fragment is injected.
		 */
		fun bindSeeWhoLikesMeLockedGridFragment(): SeeWhoLikesMeLockedGridFragment
	}
}
