/*
 * Keeps a single State holding an optional dialog and forwards every new state to the view, but
 * only between onStart and onStop. onStart replays the current state. onError asks the view to
 * build a support modal and stores it. The modal's dismiss callback clears the dialog again, so
 * the next replay shows nothing.
 */
package com.prilaren.dialogFragments.learnMoreAboutBoosts

import androidx.annotation.StringRes
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import javax.inject.Inject
import javax.inject.Named

class LearnMoreAboutBoostsPresenter @Inject constructor(
    private val view: View,
    @Named("user__id") val userId: String
) {
    var started = false
    var state = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(field)
            }
        }

    //- LifeCycle
    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    //- Actions
    fun onError(@StringRes messageId: Int, errorCode: String?, errorMessage: String?) {
        // Example: if the view returns null because it has no context, the state becomes dialog =
        // null and updateState receives a state with nothing to show.
        state = state.copy(dialog = view.getSupportModal(messageId = messageId, dismissCallback = { state = state.copy(dialog = null) }, errorCode = errorCode, errorMessage = errorMessage))
    }

    //- Models
    data class State(
        val dialog: Dialog? = null
    )

    //- View
    interface View {
        fun getSupportModal(@StringRes messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog?
        fun updateState(state: State)
    }
}
