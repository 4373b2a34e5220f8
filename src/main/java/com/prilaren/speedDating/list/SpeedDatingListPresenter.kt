/*
 * Keeps the list screen's dialog state and pushes it to the View only between onStart and onStop.
 * onStart replays the latest state, so changes made while stopped still reach the View. onError
 * asks the View for a support modal and stores it, and the modal's dismiss callback clears the
 * dialog again.
 */
package com.prilaren.speedDating.list

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import javax.inject.Inject
import javax.inject.Named

class SpeedDatingListPresenter
@Inject
constructor(
    private val view: View,
    @param:Named("user__id") val userId: String) {

    data class State(val dialog: Dialog? = null)

    var started = false

    var state = State()
        set(value) {
            field = value
            if (started) view.updateState(value)
        }

    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    // If getSupportModal returns null, dialog becomes null and the View simply receives a state
    // with no dialog.
    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        state =
            state.copy(
                dialog =
                view.getSupportModal(
                    messageId,
                    dismissCallback = {
                        state = state.copy(dialog = null)
                    },
                    errorCode = errorCode,
                    errorMessage = errorMessage
                )
            )
    }

    interface View {
        fun updateState(state: State)

        fun getSupportModal(
            messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String?,
            errorMessage: String?
        ): AlertDialog?
    }
}
