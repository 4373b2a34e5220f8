/*
 * Keeps the error-dialog state for the about-user screen and sends it to the view only between
 * onStart and onStop. onError asks the view to build a support modal and stores it in the state.
 * Dismissing that modal clears the dialog again, and the cleared state reaches the view if the
 * screen is started.
 */
package com.prilaren.moreInfo.aboutUser

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import javax.inject.Inject
import javax.inject.Named

class AboutUserPresenter
@Inject
constructor(
        private val view: AboutUserPresenter.View,
        @Named("user__id") val userId: String
) {

    // A state set while stopped is kept here and delivered on the next onStart.
    var state = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
            }
        }

    var started = false

    data class State(
            val dialog: Dialog? = null
    )

    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    // The view may return null, and in that case the state holds no dialog.
    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        state = state.copy(
                dialog = view.getSupportModal(messageId, {
                    // The current state is read when the modal is dismissed, so only the dialog
                    // field is cleared and any other fields keep their latest values.
                    state = state.copy(
                            dialog = null
                    )
                }, errorCode, errorMessage)
        )
    }

    interface View {
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog?

        fun updateState(state: State)
    }
}
