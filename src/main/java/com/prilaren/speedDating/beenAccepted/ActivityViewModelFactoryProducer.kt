/*
 * Hands out the host activity's default factory for creating view models.
 */
package com.prilaren.speedDating.beenAccepted

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment isn't attached to an activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
