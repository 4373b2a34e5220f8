/*
 * Yields creation extras from the optional producer when it gives a non-null value, else from the
 * host activity's defaults.
 */
package com.prilaren.editProfile.editPrompts

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProducer2(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        var result: CreationExtras?
        val extrasProducer = this.extrasProducer
        if (extrasProducer != null) {
            result = extrasProducer.invoke()
            if (result != null) {
                return result
            }
        }
        // The activity is only looked up on this fallback path, so requireActivity is not reached
        // when the producer supplies extras.
        result = this.fragment.requireActivity().defaultViewModelCreationExtras
        return result
    }
}
