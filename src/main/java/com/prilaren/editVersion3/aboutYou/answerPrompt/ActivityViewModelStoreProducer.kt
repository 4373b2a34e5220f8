/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are shared by that
 * activity's fragments.
 */
package com.prilaren.editVersion3.aboutYou.answerPrompt

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke() = fragment.requireActivity().viewModelStore
}
