/*
 * Shows a non-null Error as a support modal with a no-op action, then calls addError(null).
 * Because of apply, a null error does nothing and the function returns null.
 */
package com.prilaren.editProfile.personalInformation

import com.prilaren.helper.mutualcommonandnetworking.utils.Error

private suspend fun PersonalInfoFragment.showErrorDialog(error: Error?) =
    error?.apply {
        personalInfoViewModel.addDialog(
            getSupportModal(
                this.title,
                this.messageId,
                dismissCallback = {},
                errorCode = this.errorCode,
                errorMessage = this.errorMessage
            )
        )
        // This is inside apply, so it runs only after the modal has been queued.
        dataCollectionViewModel.addError(null)
    }
