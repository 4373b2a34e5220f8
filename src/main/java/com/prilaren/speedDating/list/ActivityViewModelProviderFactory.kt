/*
 * Exposes the hosting activity's default view-model factory, so fragments can build
 * activity-scoped view models.
 */
package com.prilaren.speedDating.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal fun Fragment.activityViewModelProviderFactory(): ViewModelProvider.Factory =
    requireActivity().defaultViewModelProviderFactory
