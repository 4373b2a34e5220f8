package com.prilaren.viewProfile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

/**
 * Lambda that provides the default view model factory of the fragment's activity.
 *
 * @property fragment Fragment whose activity supplies the factory
 */
class ViewProfileFragmentFactory2(val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The activity's default factory, so a detached fragment throws here instead of returning
        // a factory.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
