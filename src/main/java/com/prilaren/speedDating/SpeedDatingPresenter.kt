/*
 * Holds the dialog state for the speed dating screen and pushes it to the view only between
 * onStart and onStop. An error becomes a support modal, and dismissing that modal clears the
 * dialog again.
 */
package com.prilaren.speedDating

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import javax.inject.Inject
import javax.inject.Named
import kotlin.Unit

class SpeedDatingPresenter @Inject constructor(
    private val view: SpeedDatingPresenter.View, @param:Named("user__id") val userId: String

) {

    data class State(
            val dialog: Dialog? = null
    )

    var state: State = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
            }
        }
    var started: Boolean = false


    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    interface View {
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog?
        fun updateState(state: State)
    }

    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        // The positional copy argument is the dialog. A null modal leaves the dialog empty, and
        // the dismiss callback resets it to null, which notifies the view if it is started.
        state = state.copy(view.getSupportModal(messageId, { state = state.copy(dialog = null) }, errorCode, errorMessage))
    }
}
