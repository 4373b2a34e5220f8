/*
 * Drives the dialogs of the see-who-likes-me screen by keeping them in one State value that the
 * view renders. Each event handler builds a dialog and stores it in state, and the dialog's
 * callbacks set it back to null. The view gets updates only between onStart and onStop.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.R
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import javax.inject.Inject

class SeeWhoLikesMePresenter @Inject constructor(
    private val view: View,
    private val res: ResourceProvider
) {

    var started = false

    // New state is pushed to the view only while the presenter is started
    var state: State = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
            }
        }

    fun onStop() {
        started = false
    }

    fun onStart() {
        started = true
        // Replays the latest state, so a dialog set while stopped still reaches the view.
        view.updateState(state)
    }

    fun onSuspended() {
        val dialog = AlertDialog(
            message = res.getString(R.string.see_who_likes_me_disabled_for_suspension),
            positiveText = res.getString(R.string.ok),
            positiveCallback = {
                if (started) {
                    // Navigates only while started. This callback does not itself clear the dialog
                    // from state.
                    view.navigateHome()
                }
            },
            dismissCallback = {
                state = state.copy(dialog = null)
            }
        )
        state = state.copy(dialog = dialog)
    }

    fun onConfirmBringEveryoneBack() {
        // The positive callback clears the dialog before calling onBringEveryoneBack, so while
        // started the view is updated first.
        val dialog = AlertDialog(
            title = res.getString(R.string.alert_title_resetdownswipes),
            message = res.getString(R.string.alert_message_resetdownswipes),
            positiveText = res.getString(R.string.ok),
            positiveCallback = {
                state = state.copy(dialog = null)
                view.onBringEveryoneBack()
            },
            negativeText = res.getString(R.string.actions_cancel),
            negativeCallback = {
                state = state.copy(dialog = null)
            },
            dismissCallback = {
                state = state.copy(dialog = null)
            }
        )
        state = state.copy(dialog = dialog)
    }

    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        // The view builds the support dialog. If it returns null, state ends up with no dialog.
        val dialog = view.getSupportModal(
            messageId = messageId,
            dismissCallback = { state = state.copy(dialog = null) },
            errorCode = errorCode,
            errorMessage = errorMessage
        )
        state = state.copy(dialog = dialog)
    }

    /**
     * Holds at most one dialog, so each new dialog replaces any earlier one.
     */
    data class State(
        val dialog: Dialog? = null
    )

    interface View {
        fun updateState(state: State)
        fun navigateHome()
        fun onBringEveryoneBack()
        fun getSupportModal(
            messageId: Int,
            dismissCallback: (() -> Unit)?,
            errorCode: String? = null,
            errorMessage: String? = null
        ): AlertDialog?
    }
}
