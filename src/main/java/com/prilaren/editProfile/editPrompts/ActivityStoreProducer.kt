/*
 * Supplies the host activity's ViewModelStore, so view models kept in it live at activity scope
 * rather than fragment scope.
 */
package com.prilaren.editProfile.editPrompts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
