/*
 * Keeps a single State holding an optional dialog and pushes it to the View only between onStart
 * and onStop. An error becomes a support dialog from the View whose dismiss callback clears it, so
 * each change reaches the screen through the state setter.
 */
package com.prilaren.mutualUpSettings

import androidx.annotation.StringRes
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import javax.inject.Inject
import javax.inject.Named

class MutualUpSettingsPresenter @Inject
constructor(private val view: View, @param:Named("user__id") val userId: String) {

    var state = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
            }
        }
    var started: Boolean = false

    interface View {
        fun updateState(state: State)
        fun getSupportModal(@StringRes messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog?
    }

    data class State(val dialog: Dialog? = null)

    fun onStart() {
        /**
         * Replays the state held while stopped, since the setter skipped the view then.
         */
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    fun onError(@StringRes messageId: Int, errorCode: String?, errorMessage: String?) {
        state = state.copy(
                dialog = view.getSupportModal(messageId, {
                    state = state.copy(dialog = null)
                }, errorCode, errorMessage))
    }
}
