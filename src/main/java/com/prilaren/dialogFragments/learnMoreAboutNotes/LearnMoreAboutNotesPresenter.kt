/*
 * Keeps the dialog state and pushes it to the view only while started. onError asks the view to
 * build a support modal and stores it. Its dismiss callback clears the dialog again. For example,
 * an error while stopped is stored silently, then shown when onStart replays the state.
 */
package com.prilaren.dialogFragments.learnMoreAboutNotes

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import javax.inject.Inject
import javax.inject.Named

class LearnMoreAboutNotesPresenter @Inject constructor(
    private val view: View,
    @Named("user__id") val userId: String
) {

    interface View {
        fun updateState(state: State)
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog?
    }

    data class State(
        val dialog: Dialog? = null
    )

    var state: State = State()
        set(value) {
            field = value
            /**
             * Every assignment reaches the view only while started; otherwise it waits for
             * onStart.
             */
            if (started) view.updateState(value)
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
        state = state.copy(
            dialog = view.getSupportModal(
                messageId,
                { state = state.copy(dialog = null) }, errorCode, errorMessage
            )
        )
    }
}
