/*
 * Supplies CreationExtras for building a view model. The caller's producer wins, and the host
 * activity's default extras are used when there is no producer or it returns null.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityViewModelExtrasProvider5(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = this.extrasProducer
        if (producer != null) {
            val defaultViewModelCreationExtras = producer.invoke()
            if (defaultViewModelCreationExtras != null) {
                return defaultViewModelCreationExtras
            }
        }
        // requireActivity throws IllegalStateException if the fragment is not attached, so invoke
        // this only while attached.
        val activityExtras =
            this.fragment.requireActivity().defaultViewModelCreationExtras
        return activityExtras
    }
}
