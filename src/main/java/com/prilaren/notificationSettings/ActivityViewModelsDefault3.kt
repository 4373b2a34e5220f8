/*
 * Supplies the host activity's default ViewModelProvider.Factory, so view models scoped to that
 * activity are built by the activity's own factory.
 */
package com.prilaren.notificationSettings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * Like the store and extras lookups, this requires the fragment to be attached when it is called.
 */
class ActivityViewModelsDefault3(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory { override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory }
