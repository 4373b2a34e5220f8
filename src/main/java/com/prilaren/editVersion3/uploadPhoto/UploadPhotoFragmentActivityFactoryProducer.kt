/*
 * Returns the hosting activity's default ViewModel factory; requireActivity throws if the fragment
 * has no attached activity.
 */
package com.prilaren.editVersion3.uploadPhoto

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class UploadPhotoFragmentActivityFactoryProducer(
    private val fragment: Fragment,
) {
    operator fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
