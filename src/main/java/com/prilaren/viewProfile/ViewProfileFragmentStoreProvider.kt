package com.prilaren.viewProfile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

/**
 * Lambda that provides the view model store of the fragment's activity.
 *
 * @property fragment Fragment whose activity holds the view model store
 */
class ViewProfileFragmentStoreProvider(val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws when the fragment is detached; the activity's store keeps the
        // view model beyond this fragment.
        return fragment.requireActivity().viewModelStore
    }
}
