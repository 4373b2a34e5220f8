/*
 * Holds a single State with an optional dialog and pushes each new State to the view, but only
 * between onStart and onStop. onAccountPending puts an alert into the state, and its OK and
 * dismiss callbacks both clear the dialog, which pushes another State. A change made while stopped
 * is stored but not re-sent on the next onStart.
 */
package com.prilaren.swipeDailyLimit

import com.prilaren.R
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import javax.inject.Inject

class OutOfSwipesPresenter @Inject constructor(
    private val view: View,
    private val res: ResourceProvider
    ) {

    data class State(val dialog: Dialog? = null)

    interface View {
        fun updateState(state: State)
    }

    /**
     * False before the first onStart and again after each onStop.
     */
    var started = false
    var state = State()
        set(value) {
            field = value
            // While stopped the new value is kept but not delivered, and onStart does not replay
            // it.
            if (started) {
                view.updateState(value)
            }
        }

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
    }

    fun onAccountPending() {
        // For example, tapping OK sets the dialog to null, and the fragment receives a State whose
        // dialog it ignores.
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.account_pending_alert_message),
                positiveText = res.getString(R.string.ok),
                positiveCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }
}
