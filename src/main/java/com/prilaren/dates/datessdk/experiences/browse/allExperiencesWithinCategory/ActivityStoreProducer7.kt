/*
 * Returns the host activity's view-model store, so the view models live as long as the activity,
 * and it needs an attached fragment.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer7(private val fragment: Fragment) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return fragment.requireActivity().viewModelStore
  }

}
