/*
 * Drives a phone-number login flow by keeping one immutable State and replacing it through copy on
 * every event. The state setter pushes each new value to the View only between onStart and onStop,
 * so changes made while stopped are delivered together when onStart runs. Error events put an
 * AlertDialog into the state whose callbacks set it back to null. Continue and back presses switch
 * between the phone-number screen and the PIN screen, and the stored phoneNumber plus the
 * backPressed flag decide whether the resend-code timer restarts. Verification requests and finish
 * calls reach the view only while started.
 */
package com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth

import android.content.SharedPreferences
import android.util.Patterns
import com.prilaren.helper.mutualcommonandnetworking.R
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import javax.inject.Inject

class FirebaseAuthPresenter @Inject constructor(
    private val view: View,
    private val res: ResourceProvider,
    val pref: SharedPreferences
) {

    var started: Boolean = false

    /**
     * Every assignment pushes to the view only when started; while stopped the value is kept but
     * not sent.
     */
    var state: State = State()
        set(value) {
            field = value

            if (started) view.updateState(state)
        }

    /**
     * Runs before started is true, so the view is not touched here.
     */
    init {
        state = state.copy(continueButtonText = res.getString(R.string.actions_continue))
    }

    fun onStart() {
        started = true
        // Sends the latest state, which covers any updates skipped while stopped.
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    /**
     * showPinScreen and showGetPhoneNumberScreen are one-shot requests cleared by the turnOff
     * methods, while pinScreenIsShowing records which screen is current and is what onBackPressed
     * reads.
     */
    data class State(
        val dialog: Dialog? = null,
        val showPinScreen: Boolean = false,
        val showGetPhoneNumberScreen: Boolean = false,
        val continueLoaderVisibility: Int = android.view.View.GONE,
        val loaderVisibility: Int = android.view.View.GONE,
        val continueButtonText: String = "",
        val shouldStartResendCodeTimer: Boolean = false,
        val interpolatePhoneNumber: Boolean = false,
        val backPressed: Boolean = false,
        val pinScreenIsShowing: Boolean = false,
        val phoneNumber: String = ""
    )

    interface View {
        fun getSupportModal(
            messageId: Int,
            errorCode: String?,
            errorMessage: String?,
            dismissCallback: () -> Unit
        ): AlertDialog

        fun resetPhoneNumberEditText()
        fun updateState(state: State)
        fun finish()
        fun startPhoneNumberVerification(phoneNumber: String)
        fun resetVerificationCodeEditTexts()
    }

    /**
     * While stopped the request is dropped, not queued for later.
     */
    private fun verifyPhoneNumber(phoneNumber: String) {
        if (started) {
            view.startPhoneNumberVerification(phoneNumber)
        }
    }

    /**
     * A null token leaves the stored value unchanged; apply on the editor writes asynchronously.
     */
    fun saveAccessToken(token: String?) {
        if (token != null) {
            pref.edit().apply {
                putString("firebase_auth_access_token", token)
            }.apply()
        }
    }

    /**
     * A non-empty message is appended after two newlines and a space to the invalid-code text; an
     * empty one gives only the contact-support text. OK also clears the code fields, while
     * dismissing only clears the dialog.
     */
    fun onInvalidVerificationCodeEntered(message: String) {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.invalid_verification_code_title),
                message = if (message.isNotEmpty()) {
                    res.getString(R.string.login_verification_error_invalid_code) + "\n\n " + message
                } else {
                    res.getString(R.string.error_contact_support)
                },
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    if (started) {
                        view.resetVerificationCodeEditTexts()
                    }
                    state = state.copy(dialog = null)
                },
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    /**
     * OK returns to the phone screen and clears the stored number, so ifCredentialStillValid fails
     * for any number afterwards.
     */
    fun onInvalidPhoneNumberEntered() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.invalid_phone_number_title),
                message = res.getString(R.string.invalid_phone_number_message),
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    if (started) {
                        view.resetPhoneNumberEditText()
                    }
                    state = state.copy(
                        dialog = null,
                        showGetPhoneNumberScreen = true,
                        pinScreenIsShowing = false,
                        phoneNumber = ""
                    )
                },
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    /**
     * OK moves on to the PIN screen; dismissing only removes the dialog.
     */
    fun onTooManyRequestsMade() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.too_many_requests_title),
                message = res.getString(R.string.too_many_requests_message),
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    state = state.copy(dialog = null)
                    onPinScreenNeeded()
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                }
            )
        )
    }

    /**
     * With the default empty message only the contact-support text is shown.
     */
    fun onSomethingWentWrong(
        message: String = ""
    ) {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = if (message.isNotEmpty()) {
                    res.getString(R.string.error_contact_support) + "\n\n " + message
                } else {
                    res.getString(R.string.error_contact_support)
                },
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    state = state.copy(dialog = null)
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                }
            )
        )
    }

    /**
     * Stores the number that ifCredentialStillValid later compares against.
     */
    private fun onPhoneNumberEntered(phoneNumber: String) {
        state = state.copy(interpolatePhoneNumber = true, phoneNumber = phoneNumber)
        verifyPhoneNumber(phoneNumber)
    }

    private fun onPinScreenNeeded() {
        state = state.copy(showPinScreen = true, pinScreenIsShowing = true)
    }

    private fun onPhoneNumberScreenNeeded() {
        state = state.copy(showGetPhoneNumberScreen = true, pinScreenIsShowing = false)
    }

    /**
     * Example: "+15551234" is stored by showContinueLoader, the user backs out (backPressed true)
     * and continues with the same number, so the code fields reset and the timer does not restart;
     * a different number sets the timer flag. A null number leaves the timer flag as it was.
     */
    fun onContinue(phoneNumber: String?) {
        if (null != phoneNumber) {
            state = if (ifCredentialStillValid(phoneNumber)) {
                // This view call is made whether or not the presenter is started.
                view.resetVerificationCodeEditTexts()
                state.copy(shouldStartResendCodeTimer = false)
            } else {
                state.copy(shouldStartResendCodeTimer = true)
            }
        }
        // Cleared so a later continue only counts as a return if another back press happens first.
        state = state.copy(backPressed = false)
        onPinScreenNeeded()
    }

    fun onBackPressed() {
        // On the PIN screen back goes to the phone screen and flags backPressed; otherwise the
        // screen finishes, but only when started.
        if (state.pinScreenIsShowing) {
            state = state.copy(backPressed = true)
            onPhoneNumberScreenNeeded()
        } else if (started) {
            view.finish()
        }
    }

    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // Uses the platform's general phone pattern, so this checks the format of the number, not
        // whether it exists.
        return Patterns.PHONE.matcher(phoneNumber).matches()
    }

    fun turnOffShowPinScreen() {
        state = state.copy(showPinScreen = false)
    }

    fun turnOffShowGetPhoneNumberScreen() {
        state = state.copy(showGetPhoneNumberScreen = false)
    }

    fun turnOffInterpolatePhoneNumber() {
        state = state.copy(interpolatePhoneNumber = false)
    }

    /**
     * Sets the continue button's text to empty so the loader is visible, then clears the code
     * fields, stores the number and asks the view to start verification.
     */
    fun showContinueLoader(phoneNumber: String) {
        state = state.copy(
            continueLoaderVisibility = android.view.View.VISIBLE,
            continueButtonText = "",
            shouldStartResendCodeTimer = true
        )
        view.resetVerificationCodeEditTexts()
        onPhoneNumberEntered(phoneNumber)
    }

    fun hideContinueLoader() {
        // Restores the same button text that init sets.
        state = state.copy(continueLoaderVisibility = android.view.View.GONE, continueButtonText = res.getString(R.string.actions_continue))
    }

    fun showLoader() {
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    fun hideLoader() {
        state = state.copy(loaderVisibility = android.view.View.GONE)
    }

    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        state = state.copy(
            dialog = view.getSupportModal(messageId, errorCode, errorMessage) {
                state = state.copy(dialog = null)
            }
        )
        // The dialog is handed to the view once, then cleared from the state
        state = state.copy(dialog = null)
    }

    fun ifCredentialStillValid(phoneNumber: String): Boolean {
        // True only when the number matches the last one entered and the user reached the phone
        // screen by pressing back.
        return state.phoneNumber == phoneNumber && state.backPressed
    }
}
