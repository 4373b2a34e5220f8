/*
 * Returns the host activity's default view-model factory on each call, and the fragment must be
 * attached or requireActivity throws.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer9(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }

}
