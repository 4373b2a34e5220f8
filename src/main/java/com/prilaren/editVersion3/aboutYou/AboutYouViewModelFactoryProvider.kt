package com.prilaren.editVersion3.aboutYou

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AboutYouViewModelFactoryProvider(
    private val thisActivityViewModels: Fragment,
) : () -> ViewModelProvider.Factory {

    /**
     * Invokes this function. This allows classes to be used directly in code as if they are a function.
     *
     * @return The return value of this function.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // The activity's default factory matches the activity-scoped store. requireActivity throws
        // if the fragment is detached.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }

}
