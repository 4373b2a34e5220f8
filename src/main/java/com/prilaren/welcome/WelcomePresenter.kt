/*
 * Keeps the welcome screen's dialog state and pushes it to the view only while started. onStart
 * marks the presenter started and sends the current state, and onStop stops further updates.
 * onError stores an alert dialog whose dismiss callback clears it again.
 */
package com.prilaren.welcome

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import javax.inject.Inject
import javax.inject.Named

class WelcomePresenter @Inject constructor(
    private val view: View,
    @Suppress("unused") @Named(value = "user__id") val userId: String,
) {

    interface View {
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog
        fun updateState(state: State)
    }

    data class State(
        val dialog: Dialog? = null
    )

    var state: State = State()
        set(value) {
            field = value
            /**
             * Changes made while stopped are kept in the field and delivered by the next onStart.
             */
            if (started) {
                view.updateState(value)
            }
        }
    var started = false

    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        state =
            state.copy(dialog = view.getSupportModal(messageId, { state = state.copy(dialog = null) }, errorCode, errorMessage))
    }
}
