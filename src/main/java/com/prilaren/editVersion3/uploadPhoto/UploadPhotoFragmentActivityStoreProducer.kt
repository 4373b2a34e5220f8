package com.prilaren.editVersion3.uploadPhoto

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Scopes view models to the host activity so they outlive this fragment. requireActivity throws if
 * the fragment is detached.
 */
class UploadPhotoFragmentActivityStoreProducer(
    private val fragment: Fragment,
) {
    /**
     * Uses the activity's ViewModelStore rather than the Fragment's.
     */
    operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
