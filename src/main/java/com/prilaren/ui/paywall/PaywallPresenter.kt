/*
 * Holds the paywall's State and pushes changes to the View only between onStart and onStop.
 * onStart replays the current state so that a restarted view catches up.
 */
package com.prilaren.ui.paywall

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import javax.inject.Inject
import javax.inject.Named

class PaywallPresenter @Inject constructor(
    private val view: View,
    @Named("user__id") val userId: String
) {

    data class State(
        val dialog: Dialog? = null
    )

    interface View {
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog
        fun updateState(state: State)
    }

    var started = false

    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    /**
     * Every assignment reaches the view while started; while stopped, the value is kept and
     * delivered on the next onStart.
     */
    var state: State = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(state)
            }
        }


    fun onError(messageId: Int, errorCode: String?, errorMessage: String) {
        // The dismiss callback clears the dialog from state through this same setter.
        val dialog = view.getSupportModal(messageId,{state = state.copy(dialog = null)}, errorCode, errorMessage)
        state = state.copy(dialog = dialog)
        state = state.copy(dialog = null)
    }


}
