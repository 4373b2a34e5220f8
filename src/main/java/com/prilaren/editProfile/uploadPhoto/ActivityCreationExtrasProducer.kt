/*
 * Produces CreationExtras for activity-scoped view models. It prefers the caller's producer and
 * otherwise uses the activity defaults.
 */
package com.prilaren.editProfile.uploadPhoto

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The activity defaults are used when extrasProducer is null or returns null. If the
        // fragment is detached, requireActivity throws.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
