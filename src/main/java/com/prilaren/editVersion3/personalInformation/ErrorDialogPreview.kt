/*
 * Turns a pending error into a support dialog built by the fragment and queued on its
 * personal-info view model, then clears the error; a null error leaves everything untouched.
 */
package com.prilaren.editVersion3.personalInformation

import com.prilaren.helper.mutualcommonandnetworking.utils.Error

class ErrorDialogPreview(private val error: Error?, private val fragment: PersonalInfoFragment) {
    operator fun invoke() {
        fragment.run {
            error?.run {
                // An empty lambda fills the callback argument, so no extra action runs through it.
                personalInfoViewModel.addDialog(
                    fragment.getSupportModal(
                        title,
                        messageId,
                        {},
                        errorCode,
                        errorMessage,
                    ),
                )
                // Clear the consumed error so the dialog is shown only once
                dataCollectionViewModel.addError(null)
            }
        }
    }
}
