/*
 * Each call returns the default ViewModel factory of the activity hosting the fragment, and throws
 * if the fragment is detached.
 */
package com.prilaren.seeWhoLikesMe.locked.grid

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactorySupplier2(
	private val thisActivityViewModels: Fragment
) : () -> ViewModelProvider.Factory {
	override fun invoke() = thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
