/*
 * Keeps screen state and pushes it to the view only between onStart and onStop, re-sending the
 * current state on each start.
 */
package com.prilaren.onboarding.mutualUpPromotion

import javax.inject.Inject

class MutualUpPromotionPresenter @Inject constructor(
    private val view: View
) {
    data class State(val startAnimation: Boolean = true)

    interface View {
        fun updateState(state: State)
    }

    var started = false

    var state = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
            }
        }


    fun turnOffStartAnimation() {
        state = state.copy(startAnimation = false)
    }

    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }
}
