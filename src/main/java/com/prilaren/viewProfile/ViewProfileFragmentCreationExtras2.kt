package com.prilaren.viewProfile

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Lambda that provides the view model creation extras, falling back to the default
 * creation extras of the fragment's activity.
 *
 * @property fragment Fragment whose activity supplies the default creation extras
 * @property extrasProducer Optional producer whose extras are used first when it returns any.
 */
class ViewProfileFragmentCreationExtras2(
    val extrasProducer: Function0<CreationExtras>?,
    val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The activity's defaults are used only when extrasProducer is null; a producer's extras
        // are never merged with them, and a detached fragment throws.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
