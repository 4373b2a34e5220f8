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
class ViewProfileFragmentCreationExtras(
    val extrasProducer: Function0<CreationExtras>?,
    val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The producer returns non-null extras, so the activity defaults apply only when no
        // producer is given; a given producer replaces them entirely.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
