/*
 * Drives the interests step. It keeps a State for the view and forwards each change only while
 * started; onStart replays the latest state, so changes made while stopped still reach the view.
 * finishOrContinue ends the step, and onError shows a support dialog that removes itself from
 * state on dismissal.
 */
package com.prilaren.editProfile.interests

import android.content.SharedPreferences

import com.prilaren.user.TagRepository
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class InterestsPresenter @Inject constructor(
    private val view: View,
    @Named("user__id") val userId: String,
    @Named("is_30_or_over") val is30OrOver: Boolean,
    private val tagRepo: TagRepository,
    private val res: ResourceProvider,
    private val pref: SharedPreferences
) {

    interface View {
        fun updateState(state: State)

        fun finish()
        fun onContinue(interestsCount: Int)

        fun getSupportModal(
            messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String?,
            errorMessage: String?
        ): AlertDialog?
    }

    data class State(
        val retryLoadVisibility: Int = android.view.View.GONE,
        val dialog: Dialog? = null
    )

    var interestsEdited = false

    var isNewUser = false

    /**
     * Every assignment is stored, but the view hears of it only between onStart and onStop.
     */
    var state: State = State()
        set(value) {
            field = value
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

    /**
     * Does nothing while stopped. For a new user, tags_set is written with apply before onContinue
     * gets the count; anyone else simply finishes.
     */
    fun finishOrContinue(interestsCount: Int) = with(view) {
        if (!started) return@with
        if (isNewUser) {
            val editor = pref.edit()
            editor!!.putBoolean("tags_set", true)
            editor.apply()
            onContinue(interestsCount)
            Timber.i("New User Flow: About You continued to next screen")
        } else finish()
    }

    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        // The dismiss callback copies whatever state is current at that time, so only dialog is
        // reset to null.
        state = state.copy(
            dialog = view.getSupportModal(messageId, { state = state.copy(dialog = null) }, errorCode, errorMessage)
        )
    }
}
