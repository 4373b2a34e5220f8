/*
 * Keeps one dialog-bearing state for the link-accounts screen and sends each new state to the
 * view, but only between onStart and onStop. An error becomes a support modal that clears itself
 * from state when dismissed.
 */
package com.prilaren.linkAccounts

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import javax.inject.Inject
import javax.inject.Named

class LinkAccountsPresenter @Inject constructor(
        private val view: View,
        @Named("user__id") val userId: String
) {
    var started = false
    var state = State()
        set(value) {
            field = value
            // A state set while stopped is kept and delivered by the next onStart.
            if (started) {
                view.updateState(value)
            }
        }

    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        // Dismissing reassigns state, so a started view gets a dialog-free state.
        state = state.copy(dialog = view.getSupportModal(messageId = messageId, errorCode = errorCode, errorMessage = errorMessage, dismissCallback = {
            state = state.copy(dialog = null)
        }))
    }

    data class State(
            val dialog: Dialog? = null
    )

    interface View {
        fun updateState(state: State)
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog
    }
}
