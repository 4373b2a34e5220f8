/*
 * Lets the rating fragment ask its host to dismiss the modal.
 */
package com.prilaren.videoCall.rateCall

interface CallRatingModalInteractor {
    fun closeRateModal()
}
