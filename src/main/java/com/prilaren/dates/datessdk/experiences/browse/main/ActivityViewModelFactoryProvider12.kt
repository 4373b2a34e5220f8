/*
 * Returns the host activity's default ViewModelProvider.Factory on every invoke, so view models
 * are created as the activity would create them. requireActivity throws if the fragment is
 * unattached.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryProvider12(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory =
            this.fragment.requireActivity().defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
