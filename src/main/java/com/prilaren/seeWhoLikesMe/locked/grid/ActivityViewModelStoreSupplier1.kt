/*
 * Each call returns the host activity's ViewModelStore, so ViewModels kept there are shared by
 * that activity's fragments.
 */
package com.prilaren.seeWhoLikesMe.locked.grid

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier1(
	private val thisActivityViewModels: Fragment
) : () -> ViewModelStore {
	override fun invoke() = thisActivityViewModels.requireActivity().viewModelStore
}
