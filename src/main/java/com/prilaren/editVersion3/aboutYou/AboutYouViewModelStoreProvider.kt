package com.prilaren.editVersion3.aboutYou

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AboutYouViewModelStoreProvider(
    private val thisActivityViewModels: Fragment,
) : () -> ViewModelStore {

    /**
     * Invokes this function. This allows classes to be used directly in code as if they are a function.
     *
     * @return The return value of this function.
     */
    override fun invoke(): ViewModelStore {
        // Uses the activity's store, so the ViewModel is shared by every fragment in that
        // activity. requireActivity throws IllegalStateException when the fragment is detached.
        return thisActivityViewModels.requireActivity().viewModelStore
    }

}
