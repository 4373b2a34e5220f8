/*
 * Supplies view-model creation extras on each call, taken from the fragment's host activity unless
 * a producer overrides them.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer2(private val extrasProducer: Function0<CreationExtras?>?, private val
    fragment: Fragment) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
     // A missing producer and a producer returning null both fall back to the activity defaults,
     // and a detached fragment makes requireActivity throw.
     return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
  }

}
