package com.prilaren.debugMenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelsDefault4(private val `$this_activityViewModels`: Fragment) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        // Uses the activity's store; requireActivity throws if the fragment is detached.
        val it = `$this_activityViewModels`.requireActivity().viewModelStore
        return it
    }
}
