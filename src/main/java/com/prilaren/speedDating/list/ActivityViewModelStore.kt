/*
 * Gives the hosting activity's view-model store, so view models are shared across its fragments.
 */
package com.prilaren.speedDating.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal fun Fragment.activityViewModelStore(): ViewModelStore = requireActivity().viewModelStore
