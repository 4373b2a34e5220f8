/*
 * Supplies ViewModel creation extras, preferring the given producer and otherwise falling back to
 * the hosting activity's default extras via requireActivity.
 */
package com.prilaren.editVersion3.uploadPhoto

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class UploadPhotoFragmentActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) {
    operator fun invoke() = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
