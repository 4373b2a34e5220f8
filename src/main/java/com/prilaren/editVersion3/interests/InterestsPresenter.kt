/*
 * Drives the interests screen through its View interface. It holds a State value and pushes it to
 * the view whenever it changes while the presenter is started. At the end it either records that
 * tags are set and continues onboarding, or finishes the screen. The host must call onStart and
 * onStop around the screen's visible lifetime, since state pushes and finishOrContinue only take
 * effect between them. Errors become a support dialog stored in the state, which removes itself
 * from the state when dismissed.
 */
package com.prilaren.editVersion3.interests

import android.content.SharedPreferences

import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.user.TagRepository

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class InterestsPresenter @Inject constructor(
    private val view: InterestsPresenter.View,
    @Named("user__id")
     val userId: String,
    @Named("is_30_or_over")
     val is30OrOver: Boolean,
    private val tagRepo: TagRepository,
    private val res: ResourceProvider,
    private val pref: SharedPreferences
) {

    var started = false

    /**
     * Current screen state; pushed to the view while started.
     */
    var state = State()
        set(value) {
            // The field is stored even while stopped, so a change made then is not lost; onStart
            // delivers it later.
            field = value
            if (started) {
                view.updateState(value)
            }
        }

    /**
     * Whether the interests have been changed.
     */
    var interestsEdited = false


    /**
     * Whether the user is going through the new user onboarding flow.
     */
    var isNewUser:Boolean = false

    fun onStart() {
        started = true
        // Pushes whatever state accumulated while stopped, since the setter skipped the view then.
        view.updateState(state)

    }

    fun onStop() {
        started = false
    }

    /**
     * Continues the new user flow; otherwise the View is finished.
     */
    fun finishOrContinue() {
        // When stopped, the call is dropped entirely, with no preference write and no navigation.
        if(started) {
            if (isNewUser) {
                // "tags_set" is written with apply, which stores it asynchronously, before the
                // view moves on.
                val editor = pref.edit()
                editor.putBoolean("tags_set", true)
                editor.apply()
                view.onContinue()
                Timber.i("New User Flow: About You continued to next screen")
            } else {
                view.finish()
            }
        }
    }

    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        // The dismiss callback copies the state at dismiss time, not the one seen here, so other
        // changes made while the dialog was shown survive its removal.
        state = state.copy(
            dialog = view.getSupportModal(messageId, { state = state.copy(dialog = null) }, errorCode, errorMessage))
    }

    data class State(
        val retryLoadVisibility: Int = android.view.View.GONE,
        val dialog: Dialog? = null
    )

    interface View {
        fun onContinue()
        fun updateState(state: State)
        fun finish()
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String? = null, errorMessage: String? = null): AlertDialog?
    }

}
