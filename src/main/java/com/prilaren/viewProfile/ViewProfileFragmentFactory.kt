package com.prilaren.viewProfile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

/**
 * Lambda that provides the default view model factory of the fragment's activity.
 *
 * @property fragment Fragment whose activity supplies the factory
 */
class ViewProfileFragmentFactory(val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException through requireActivity when the fragment is not attached
        // to an activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
