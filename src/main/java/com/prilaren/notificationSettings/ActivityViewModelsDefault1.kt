/*
 * Hands the fragment's host activity's ViewModelStore to view-model lookups, so view models
 * resolved through it share the activity's scope.
 */
package com.prilaren.notificationSettings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Must run while the fragment is attached, since requireActivity throws when there is no activity.
 */
class ActivityViewModelsDefault1(private val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore { override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore }
