/*
 * Drives a phone-number login screen by holding one immutable State and pushing each replacement
 * of it to the View while the presenter is started. The host brackets that window with onStart and
 * onStop. Setting state while stopped only stores it, and onStart replays the latest one. User
 * actions such as onContinue and onBackPressed, and outcome callbacks such as
 * onTooManyRequestsMade, build a new State with copy, often adding an AlertDialog whose callbacks
 * clear it again. The one-shot show flags are reset through the turnOff methods.
 */
package com.prilaren.login

import android.content.SharedPreferences
import android.util.Patterns

import com.prilaren.AlertDialog
import com.prilaren.Dialog
import com.prilaren.R
import com.prilaren.util.ResourceProvider

import javax.inject.Inject

class FirebaseAuthPresenter @Inject constructor(private val view: View,
                                                private val res: ResourceProvider,
                                                private val pref: SharedPreferences)
{

    /**
     * The presenter calls these only while started, except onContinue, which calls
     * resetVerificationCodeEditTexts without that check.
     */
    interface View
    {
        fun updateState(state: State?)

        fun startPhoneNumberVerification(phoneNumber: String?)

        fun resetVerificationCodeEditTexts()

        fun resetPhoneNumberEditText()

        fun finish()
    }

    /**
     * Snapshot of the whole screen, changed only through copy and the state setter, so the View
     * always receives complete states. loaderVisibility holds android.view.View visibility
     * constants.
     */
    data class State(val dialog: Dialog? = null,
                     val loaderVisibility: Int = android.view.View.GONE,
                     val showPinScreen: Boolean = false,
                     val showGetPhoneNumberScreen: Boolean = false,
                     val interpolatePhoneNumber: Boolean = false,
                     val pinScreenIsShowing: Boolean = false, // if so, back press shows phone number screen
                     val phoneNumber: String = "")

    /**
     * True between onStart and onStop, and checked before every guarded View call.
     */
    var started = false

    var state: State = State()
        set(state)
        {
            // The state is stored even while stopped, so no change is lost: onStart delivers it
            // later.
            field = state

            if (started)
            {
                view.updateState(state)
            }
        }

    fun onStart()
    {
        started = true

        // Replays the current state, because changes made while stopped were not delivered.
        view.updateState(state)
    }

    fun onStop()
    {
        started = false
    }

    private fun verifyPhoneNumber(phoneNumber: String?)
    {
        // If stopped, the request is dropped and is not replayed by onStart, unlike state.
        if (started)
        {
            view.startPhoneNumberVerification(phoneNumber)
        }
    }

    fun showLoader()
    {
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    fun hideLoader()
    {
        state = state.copy(loaderVisibility = android.view.View.GONE)
    }

    fun saveAccessToken(token: String?)
    {
        // If we have a token, save it in Prefs
        if (token != null)
        {
            // A null token leaves any stored value in place. apply writes to disk asynchronously.
            val editor = pref.edit()
            editor.putString("phone_auth_access_token", token)
            editor.apply()
        }
    }

    fun onVerificationCodeNotSent()
    {
        // Both callbacks clear the dialog through the setter, so the View gets a state without it.
        state = state
            .copy(dialog = AlertDialog(
                      message = res.getString(R.string.verification_code_not_sent_error),
                      positiveText = res.getString(R.string.ok),
                      positiveCallback = {
                          state = state.copy(dialog = null)
                      },
                      dismissCallback = {
                          state = state.copy(dialog = null)
                      }))
    }

    fun onInvalidVerificationCodeEntered(message: String)
    {
        state = state
            .copy(dialog = AlertDialog(
                      title = res.getString(R.string.invalid_verification_code_title),
                      message = if (message.isNotEmpty())
                          res.getString(R.string.notes_purchase_error) + "\n\n " + message
                      else
                          res.getString(R.string.notes_purchase_error),
                      positiveText = res.getString(R.string.ok),
                      positiveCallback = {
                          if (started)
                          {
                              // Guarded because this runs later from the dialog, possibly after
                              // onStop.
                              view.resetVerificationCodeEditTexts()
                          }

                          state = state.copy(dialog = null)
                      },
                      dismissCallback = {
                          state = state.copy(dialog = null)
                      }))
    }

    fun onInvalidPhoneNumberEntered()
    {
        state = state
            .copy(dialog = AlertDialog(title = res.getString(R.string.invalid_phone_number_title),
                                       message = res.getString(R.string.invalid_phone_number_message),
                                       positiveText = res.getString(R.string.ok),
                                       positiveCallback = {
                                           if (started)
                                           {
                                               view.resetPhoneNumberEditText()
                                           }

                                           state = state.copy(showGetPhoneNumberScreen = true,
                                                              pinScreenIsShowing = false, // To enable the back press to exit
                                                              dialog = null,
                                                              phoneNumber = "")
                                       },
                                       dismissCallback = {
                                           state = state.copy(dialog = null)
                                       }))
    }

    fun onTooManyRequestsMade()
    {
        state = state
            .copy(dialog = AlertDialog(title = res.getString(R.string.too_many_requests_title),
                                       message = res.getString(R.string.too_many_requests_message),
                                       positiveText = res.getString(R.string.ok),
                                       positiveCallback = {
                                           state = state.copy(dialog = null)

                                           // Positive button shows PIN entry screen
                                           onPinScreenNeeded()
                                       },
                                       dismissCallback = {
                                           state = state.copy(dialog = null)
                                       }))
    }

    fun onSomethingWentWrong(message: String = "")
    {
        state = state
            .copy(dialog = AlertDialog(title = res.getString(R.string.notes_purchase_error_oops),
                                       message = if (message.isNotEmpty())
                                           res.getString(R.string.notes_purchase_error) + "\n\n " + message
                                       else
                                           res.getString(R.string.notes_purchase_error),
                                       positiveText = res.getString(R.string.ok),
                                       positiveCallback = {
                                           state = state.copy(dialog = null)
                                       },
                                       dismissCallback = {
                                           state = state.copy(dialog = null)
                                       }),
                  loaderVisibility = android.view.View.GONE)
    }

    private fun onPhoneNumberEntered(phoneNumber: String)
    {
        // interpolatePhoneNumber stays true until turnOffInterpolatePhoneNumber resets it.
        state = state.copy(phoneNumber = phoneNumber, interpolatePhoneNumber = true)
        verifyPhoneNumber(phoneNumber)
    }

    // Called after phone number has been entered OR
    // "Too many requests" dialog has been responded to
    private fun onPinScreenNeeded()
    {
        state = state.copy(showPinScreen = true, pinScreenIsShowing = true) // Back press shows phone number screen now
    }

    private fun onPhoneNumberScreenNeeded()
    {
        state = state.copy(showGetPhoneNumberScreen = true, pinScreenIsShowing = false) // Back press closes Activity now
    }

    fun onContinue(phoneNumber: String)
    {
        view.resetVerificationCodeEditTexts()

        // The state carrying the number is pushed, and verification is requested, before the PIN
        // flags are set, so the View receives two updates.
        onPhoneNumberEntered(phoneNumber)
        onPinScreenNeeded()
    }

    fun onBackPressed()
    {
        // This flag is set by onPinScreenNeeded and cleared by onPhoneNumberScreenNeeded and by
        // the invalid-number dialog.
        if (state.pinScreenIsShowing)
        {
            // If showing pin screen, back press shows the phone screen
            onPhoneNumberScreenNeeded()
        } else
        {
            // If not showing pin screen, back press exits the Activity
            if (started)
            {
                view.finish()
            }
        }
    }

    fun isValidPhoneNumber(phoneNumber: String): Boolean
    {
        // matches requires the whole string to fit the pattern. No method in this class calls it.
        return Patterns.PHONE.matcher(phoneNumber).matches()
    }

    fun turnOffShowPinScreen()
    {
        // Clearing a show flag once handled stops a state replayed by onStart from triggering the
        // same transition again.
        state = state.copy(showPinScreen = false)
    }

    fun turnOffShowGetPhoneNumberScreen()
    {
        state = state.copy(showGetPhoneNumberScreen = false)
    }

    fun turnOffInterpolatePhoneNumber()
    {
        state = state.copy(interpolatePhoneNumber = false)
    }
}
