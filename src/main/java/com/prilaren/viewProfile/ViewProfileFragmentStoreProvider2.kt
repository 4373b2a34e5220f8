package com.prilaren.viewProfile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

/**
 * Lambda that provides the view model store of the fragment's activity.
 *
 * @property fragment Fragment whose activity holds the view model store
 */
class ViewProfileFragmentStoreProvider2(val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Throws if the fragment is not attached; the view model lives in the activity's store,
        // not the fragment's.
        return fragment.requireActivity().viewModelStore
    }
}
