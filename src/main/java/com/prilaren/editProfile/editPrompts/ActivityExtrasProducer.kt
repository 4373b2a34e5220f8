/*
 * Supplies creation extras for an activity-scoped view model, preferring the optional caller-given
 * producer and otherwise using the activity's defaults.
 */
package com.prilaren.editProfile.editPrompts

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        var result: CreationExtras?
        val extrasProducer = this.extrasProducer
        // A missing producer and a producer that returns null both fall through to the activity
        // default, so the result is never null.
        if (extrasProducer != null) {
            result = extrasProducer.invoke()
            if (result != null) {
                return result
            }
        }
        result = this.fragment.requireActivity().defaultViewModelCreationExtras
        return result
    }
}
