/*
 * Holds the settings screen's UI state (an optional dialog and the loader visibility) and pushes
 * each new state to the View. A push happens only between onStart and onStop; a change made while
 * stopped is stored and delivered once on the next onStart. The logout and delete-account flows
 * each put an AlertDialog into the state. Both buttons of that dialog clear it again by assigning
 * a new state, which the view then receives like any other update.
 */
package com.prilaren.dates.datessdk.experiences.purchased.settings

import android.content.SharedPreferences

import com.prilaren.dates.datessdk.R
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.LogoutManager

import dagger.Lazy

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class ExperienceSettingsPresenter @Inject constructor(
    private val view: View,
    private val pref: SharedPreferences,
    private val res: ResourceProvider,
    @Named("user__id") val userId: String,
    @Named("is_firebase_auth") val isFirebaseAuth: Boolean
) {
    /**
     * Field-injected rather than passed to the constructor, and resolved with get() only inside
     * the logout confirmation callback, so the LogoutManager is not obtained until a user
     * confirms.
     */
    @Inject
    lateinit var logoutManagerLazy: Lazy<LogoutManager>

    data class State(
        val dialog: Dialog? = null,
        val loaderVisibility: Int = android.view.View.VISIBLE
    )

    /**
     * Records that the state changed while stopped, so onStart can push the latest state once
     * instead of every missed change.
     */
    private var shouldUpdateStateOnStart = false
    var started = false

    /**
     * Every assignment is stored and goes to the view right away when started, even if it equals
     * the old value. For example, showLoader() while stopped stores the state and sets the flag,
     * and the following onStart pushes it a single time.
     */
    var state : State = State()
        set(value) {
            field = value

            if (started) {
                view.updateState(value)
            }
            else {
                shouldUpdateStateOnStart = true
            }
        }

    fun onStart() {
        started = true

        if (shouldUpdateStateOnStart) {
            shouldUpdateStateOnStart = false
            view.updateState(state)
        }
    }

    fun onStop() {
        started = false
    }

    interface View {
        fun updateState(state: State)
        fun forceLogoutFromFacebook(pref: SharedPreferences)
        fun forceLogoutFromPhone(pref: SharedPreferences)
        fun getEmailSoYouCanDeleteAccount()
    }

    fun showLoader() {
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    fun hideLoader() {
        state = state.copy(loaderVisibility = android.view.View.GONE)
    }

    // Asks for confirmation, then logs out and signs out of the auth provider in use
    fun onLogout() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.account_settings_log_out),
                message = res.getString(R.string.titles_are_you_sure),
                positiveText = res.getString(R.string.account_settings_log_out),
                positiveCallback = {
                    logoutManagerLazy.get().onLogout()
                    if (isFirebaseAuth) {
                        // The view-side sign-out runs only while started; if the dialog is
                        // confirmed while stopped, the LogoutManager still runs but this call is
                        // skipped.
                        if (started) view.forceLogoutFromPhone(pref)
                    }
                    else {
                        if (started) view.forceLogoutFromFacebook(pref)
                    }
                    Timber.i("User logged out of app from settings")
                    state = state.copy(dialog = null)
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                }
            )
        )
    }

    // Shows a dialog about account deletion and, on confirmation, lets the view provide the email address for it
    fun onDeleteAccount() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.delete_dates_account_title),
                message = res.getString(R.string.delete_dates_account_message),
                positiveText = res.getString(R.string.okay),
                positiveCallback = {
                    view.getEmailSoYouCanDeleteAccount()
                    state = state.copy(dialog = null)
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                }
            )
        )
    }
}
