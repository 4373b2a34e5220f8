/*
 * Keeps the receipt screen's RedeemAndReceiptState and pushes every new state to the View only
 * between onStart and onStop. A state set while stopped is stored but not re-sent on the next
 * onStart.
 */
package com.prilaren.experiences.purchased.receipt

import android.content.SharedPreferences
import com.prilaren.experiences.purchased.redeem.RedeemAndReceiptState
import com.prilaren.models.Photo
import com.prilaren.util.ResourceProvider
import javax.inject.Inject
import javax.inject.Named

class ReceiptPresenter @Inject constructor(
        private val view: View,
        private val pref: SharedPreferences,
        private val res: ResourceProvider,
        @Named("user_id") val userId: Long
) {

    interface View {
        fun updateState(state: RedeemAndReceiptState)
        fun doSecondLoadManagerPhoto(photo: Photo?)
    }

    var state: RedeemAndReceiptState = RedeemAndReceiptState()
        set(value) {
            field = value
            if (started) view.updateState(value)

        }


    var started: Boolean = false


    fun onStart() {
        started = true
    }

    private fun resetManagerPhoto() {
        state = state.copy(managerPhoto = null, managerPhotoLoaded = false)
    }

    /**
     * A first load only asks the View to load the current photo again. A later call sets
     * managerPhotoLoaded, which reaches the View through the state setter.
     */
    fun markManagerPhotoLoaded(isFirstLoad: Boolean) {
        if (isFirstLoad) view.doSecondLoadManagerPhoto(state.managerPhoto)
        else state = state.copy(managerPhotoLoaded = true)
    }

    fun onStop() {
        started = false
    }

}
