/*
 * Signs a user in with a phone number through Firebase phone authentication. The user enters a
 * number, receives an SMS code, and types it into six single-character fields; signing in with
 * that code leads to a freshly fetched ID token, which is returned to the caller as this
 * activity's result. FirebaseAuthPresenter holds the screen state and pushes it back through
 * updateState, which runs on the UI thread. The presenter also drives the steps through the View
 * methods startPhoneNumberVerification and the two reset methods. The verification callbacks store
 * the verification ID and resend token, which the sixth PIN field and the resend link later read,
 * so onCreate must build those callbacks before any verifyPhoneNumber call is made.
 */
package com.prilaren.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.prilaren.AlertDialog
import com.prilaren.R
import com.prilaren.databinding.ActivityFirebaseAuthBinding
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import dagger.android.AndroidInjection
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class FireBaseAuthActivity : AppCompatActivity(), FirebaseAuthPresenter.View {
    /**
     * Assigned by DataBindingUtil.setContentView in onCreate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFirebaseAuthBinding
    /**
     * Set by AndroidInjection.inject at the very start of onCreate, before the callbacks, timer
     * and listeners that call into it are created.
     */
    @Inject
    lateinit var presenter: FirebaseAuthPresenter

    /**
     * Gates the resend link for 80 seconds. It is started each time updateState shows the PIN
     * screen and is cancelled in onDestroy.
     */
    lateinit var countDownTimer: CountDownTimer
    private lateinit var auth: FirebaseAuth
    private lateinit var callbacks: OnVerificationStateChangedCallbacks
    /**
     * Stays empty until onCodeSent stores an ID. It is read when the sixth digit is typed, to pair
     * the code with this ID.
     */
    private var storedVerificationId: String = ""
    /**
     * Null until the first onCodeSent. While it is null, tapping the resend link reports a generic
     * error instead of resending.
     */
    internal var resendToken: PhoneAuthProvider.ForceResendingToken? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_firebase_auth)

        // Restores any saved view state once the layout is inflated, so the bound views already
        // exist.
        if (savedInstanceState != null) { onRestoreInstanceState(savedInstanceState) }

        // Initialize Firebase Auth
        auth = FirebaseAuth.getInstance()
        // Makes the user-facing text Firebase sends, such as the SMS, use the app's current
        // language.
        auth.useAppLanguage()


        // Initialize phone auth callbacks

        callbacks = object : OnVerificationStateChangedCallbacks() {
            // Fires when Firebase verifies the number without the user typing a code. The
            // credential goes straight to the same sign-in path used for typed codes.
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                // Verification finished without the user entering a code
                Timber.tag(TAG).d("onVerificationCompleted:$credential")
                signInWithPhoneAuthCredential(credential)
            }

            // Hides the loader first, then maps the exception to a message. At this stage an
            // invalid-credentials error means the phone number was rejected, a quota error means
            // too many requests, and everything else is generic.
            override fun onVerificationFailed(e: FirebaseException) {
                Timber.tag(TAG).e(e, "onVerificationFailed")

                presenter.hideLoader()
                when (e) {
                    is FirebaseAuthInvalidCredentialsException -> {
                        presenter.onInvalidPhoneNumberEntered()
                    }
                    is FirebaseTooManyRequestsException -> {
                        presenter.onTooManyRequestsMade()
                    }
                    else -> presenter.onSomethingWentWrong()
                }
            }

            // Runs again after each resend, overwriting both values, so a typed code is always
            // checked against the most recent verification ID.
            override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                // Keep the verification ID and resend token for the code entry and resend steps
                Timber.tag(TAG).d("onCodeSent:$verificationId")

                // Kept so verifyPhoneNumberWithCode can build a credential from it together with
                // the typed code.
                storedVerificationId = verificationId
                resendToken = token

                Toast.makeText(this@FireBaseAuthActivity, R.string.verification_code_sent, Toast.LENGTH_LONG).show()
            }
        }

        // Links the phone field to binding.ccp, so the continue button can read fullNumberWithPlus
        // from it.
        binding.ccp.registerPhoneNumberTextView(binding.phoneNumberEdit)

        binding.header.title.text = resources.getString(R.string.phone_number)

        // Counts down 80000 ms in 1000 ms ticks. The label shows whole seconds by integer
        // division, so 79500 ms displays as 79. This window is longer than the 60-second
        // verification timeout passed to verifyPhoneNumber.
        countDownTimer = object : CountDownTimer(80000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.resendCode.setTextColor(ContextCompat.getColor(this@FireBaseAuthActivity, R.color.v3_grey))
                binding.resendCode.text = resources.getString(R.string.resend_code_in_android, millisUntilFinished/1000)
                // Each tick installs a no-op listener. This replaces any resend listener a
                // previous onFinish set, so restarting the timer disables resend again.
                binding.resendCode.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // don't take an action
                    }
                })
            }

            override fun onFinish() {
                binding.resendCode.text = resources.getString(R.string.resend_code)
                binding.resendCode.setTextColor(ContextCompat.getColor(this@FireBaseAuthActivity, R.color.v3_darker_teal))
                // Resend is only armed once the countdown ends.
                binding.resendCode.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Copied to a local value so the null check can smart-cast it, because the
                        // property is mutable.
                        val token = resendToken
                        if (token != null) {
                            // Resends to the number held in presenter.state. The result comes back
                            // through the same callbacks, so onCodeSent refreshes the stored ID
                            // and token.
                            resendVerificationCode(presenter.state.phoneNumber, token)
                        } else {
                            presenter.onSomethingWentWrong()
                        }
                    }
                })
            }
        }

        // The button stays disabled until the phone watcher sees a number that the presenter
        // accepts.
        disableContinueButton()
        setupClickListeners()
        setupEditTexts()
    }

    /**
     * The presenter is started and stopped with the activity's visible lifetime.
     */
    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroy() {
        // Cancelled so that pending ticks or onFinish do not touch the views of a destroyed
        // activity.
        countDownTimer.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The system back handling runs first, then the presenter is told.
        super.onBackPressed()
        presenter.onBackPressed()
    }

    /**
     * Works in two async steps: sign in with the credential, then getIdToken(true), which forces a
     * fresh token. On success it saves the token through the presenter, puts it in the result
     * intent under "phone_auth_access_token" with RESULT_OK, and finishes. The first listener is
     * scoped to this activity.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // The loader is hidden as soon as sign-in succeeds, so it is no longer shown
                    // while the token is fetched.
                    presenter.hideLoader()
                    // Sign in success, fetch a fresh ID token for the signed-in user
                    val user = FirebaseAuth.getInstance().currentUser
                    // If currentUser or the token result is null, nothing happens: no result is
                    // set and the activity stays open.
                    user?.getIdToken(true)?.addOnCompleteListener(object : OnCompleteListener<GetTokenResult> {
                        override fun onComplete(task: Task<GetTokenResult>) {
                            if (task.isSuccessful) {
                                val result = task.result
                                if (result != null) {
                                    val accessToken = result.token
                                    presenter.saveAccessToken(accessToken)
                                    val intent = Intent()
                                    intent.putExtra("phone_auth_access_token", accessToken)
                                    setResult(Activity.RESULT_OK, intent)
                                    finish() // end this activity
                                }
                            } else {
                                // A missing exception message becomes an empty string before it is
                                // passed to the presenter.
                                val message = task.exception?.message ?: ""
                                presenter.onSomethingWentWrong(message)
                            }
                        }
                    })
                } else {
                    // Sign in failed, report the error
                    presenter.hideLoader()
                    val message = task.exception?.message ?: ""
                    // After sign-in, invalid credentials means the typed code was wrong. The same
                    // exception type in onVerificationFailed is reported as a bad phone number
                    // instead.
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        // The verification code entered was invalid
                        presenter.onInvalidVerificationCodeEntered(message)
                    } else {
                        presenter.onSomethingWentWrong(message)
                    }
                }
            }
    }

    /**
     * Accepts only a six-character code; the length check alone already rules out empty input. If
     * any PIN field is blank, for example digits in five fields only, the code has length 5, so
     * the fields are cleared and the six-digit message is shown. Any exception from building the
     * credential or starting sign-in is logged and shown as a generic error.
     */
    private fun verifyPhoneNumberWithCode(verificationId: String?, code: String) {
        try {
            if (code.isNotEmpty() && code.length == 6) {
                if (verificationId != null) {
                    val credential = PhoneAuthProvider.getCredential(verificationId, code)
                    signInWithPhoneAuthCredential(credential)
                } else {
                    presenter.onSomethingWentWrong()
                }
            } else {
                resetVerificationCodeEditTexts()
                val message = resources.getString(R.string.verification_code_six_digits)
                presenter.onSomethingWentWrong(message)
            }
        } catch (e: Exception) {
            Timber.e(e)
            val message = e.message ?: ""
            presenter.onSomethingWentWrong(message)
        }
    }

    /**
     * Uses the same 60-second timeout and callbacks as the first request. Passing the token asks
     * Firebase to send a new SMS for a number it has already seen.
     */
    internal fun resendVerificationCode(phoneNumber: String, token: PhoneAuthProvider.ForceResendingToken) {
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            phoneNumber,       // Phone number to verify
            60L,               // Timeout duration
            TimeUnit.SECONDS,  // Unit of timeout
            this,              // Activity (for callback binding)
            callbacks,         // OnVerificationStateChangedCallbacks
            token)
    }

    private fun setupClickListeners() {
        binding.header.backnav.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                presenter.onBackPressed()
            }
        })

        // Sends the number with a plus sign and country code, read from binding.ccp, to the
        // presenter, which decides what happens next.
        binding.continueButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val fullPhoneNumber = binding.ccp.fullNumberWithPlus
                presenter.onContinue(fullPhoneNumber)
            }
        })
    }

    /**
     * Enables the button only for non-empty text that presenter.isValidPhoneNumber accepts. The
     * isEnabled checks skip changes that would have no effect.
     */
    private fun setupEditTexts() {
        binding.phoneNumberEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    if (presenter.isValidPhoneNumber(s.toString())) {
                        if (!binding.continueButton.isEnabled) enableContinueButton()
                    } else {
                        if (binding.continueButton.isEnabled) disableContinueButton()
                    }
                } else {
                    if (binding.continueButton.isEnabled) disableContinueButton()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // Moves focus forward once pin1 holds one non-blank character. If a second character lands
        // in the filled field, the first character is kept and the second spills into pin2. For
        // example, with "4" present and the cursor after it, typing "7" gives "47": pin1 becomes
        // "4" and pin2 gets "7", and pin2's own watcher then moves focus to pin3. The setText call
        // re-enters this watcher with length 1, which only repeats the focus move. Unlike the
        // other fields, pin1 has no backspace branch because there is no earlier field.
        binding.pin1.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }


            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // auto change focus to next edit text
                if (binding.pin1.text.toString().trim().length == 1) {
                    binding.pin1.clearFocus()
                    binding.pin2.requestFocus()
                } else if (binding.pin1.text.toString().trim().length == 2) {
                    val secondValue = binding.pin1.text.toString().trim().removeRange(0, 1)
                    val newValue = binding.pin1.text.toString().trim().get(0).toString()
                    binding.pin1.setText(newValue)
                    binding.pin1.clearFocus()
                    binding.pin2.requestFocus()
                    binding.pin2.setText(secondValue)
                }
            }
        })

        binding.pin2.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Same forward logic as pin1, plus a branch that returns to pin1 when the field
            // becomes empty after a deletion. Because trim is applied first, a lone space matches
            // none of the branches.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // auto change focus to next edit text
                if (binding.pin2.text.toString().trim().length == 1) {
                    binding.pin2.clearFocus()
                    binding.pin3.requestFocus()
                }  else if (binding.pin2.text.toString().trim().length == 2) {
                    val secondValue = binding.pin2.text.toString().trim().removeRange(0, 1)
                    val newValue = binding.pin2.text.toString().trim().get(0).toString()
                    binding.pin2.setText(newValue)
                    binding.pin2.clearFocus()
                    binding.pin3.requestFocus()
                    binding.pin3.setText(secondValue)
                } else if (s.isEmpty()) { // go to previous edit text when back space is deleted
                    binding.pin2.clearFocus()
                    binding.pin1.requestFocus()
                    // Putting the cursor at the end means the next backspace deletes the previous
                    // field's digit.
                    placeCursorToEnd(binding.pin1)
                }
            }
        })

        binding.pin3.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Forward moves to pin4, and an empty field returns focus to pin2.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // auto change focus to next edit text
                if (binding.pin3.text.toString().trim().length == 1) {
                    binding.pin3.clearFocus()
                    binding.pin4.requestFocus()
                }  else if (binding.pin3.text.toString().trim().length == 2) {
                    val secondValue = binding.pin3.text.toString().trim().removeRange(0, 1)
                    val newValue = binding.pin3.text.toString().trim().get(0).toString()
                    binding.pin3.setText(newValue)
                    binding.pin3.clearFocus()
                    binding.pin4.requestFocus()
                    binding.pin4.setText(secondValue)
                } else if (s.isEmpty()) { // go to previous edit text when back space is deleted
                    binding.pin3.clearFocus()
                    binding.pin2.requestFocus()
                    placeCursorToEnd(binding.pin2)
                }
            }
        })

        binding.pin4.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Forward moves to pin5, and an empty field returns focus to pin3.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // auto change focus to next edit text
                if (binding.pin4.text.toString().trim().length == 1) {
                    binding.pin4.clearFocus()
                    binding.pin5.requestFocus()
                }  else if (binding.pin4.text.toString().trim().length == 2) {
                    val secondValue = binding.pin4.text.toString().trim().removeRange(0, 1)
                    val newValue = binding.pin4.text.toString().trim().get(0).toString()
                    binding.pin4.setText(newValue)
                    binding.pin4.clearFocus()
                    binding.pin5.requestFocus()
                    binding.pin5.setText(secondValue)
                } else if (s.isEmpty()) { // go to previous edit text when back space is deleted
                    binding.pin4.clearFocus()
                    binding.pin3.requestFocus()
                    placeCursorToEnd(binding.pin3)
                }
            }
        })

        binding.pin5.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Forward moves to pin6, and an empty field returns focus to pin4. A spill into pin6
            // also triggers pin6's verification.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // auto change focus to next edit text
                if (binding.pin5.text.toString().trim().length == 1) {
                    binding.pin5.clearFocus()
                    binding.pin6.requestFocus()
                }  else if (binding.pin5.text.toString().trim().length == 2) {
                    val secondValue = binding.pin5.text.toString().trim().removeRange(0, 1)
                    val newValue = binding.pin5.text.toString().trim().get(0).toString()
                    binding.pin5.setText(newValue)
                    binding.pin5.clearFocus()
                    binding.pin6.requestFocus()
                    binding.pin6.setText(secondValue)
                } else if (s.isEmpty()) { // go to previous edit text when back space is deleted
                    binding.pin5.clearFocus()
                    binding.pin4.requestFocus()
                    placeCursorToEnd(binding.pin4)
                }
            }
        })

        binding.pin6.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Filling the last field, by typing or by a spill from pin5, shows the loader and
            // submits the trimmed digits of all six fields in order.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // auto verify when the last verification code digit is entered
                if (binding.pin6.text.toString().trim().length == 1) {
                    presenter.showLoader()
                    // validate entered code
                    val pin1 = binding.pin1.text.toString().trim()
                    val pin2 = binding.pin2.text.toString().trim()
                    val pin3 = binding.pin3.text.toString().trim()
                    val pin4 = binding.pin4.text.toString().trim()
                    val pin5 = binding.pin5.text.toString().trim()
                    val pin6 = binding.pin6.text.toString().trim()
                    val code = pin1 + pin2 + pin3 + pin4 + pin5 + pin6
                    verifyPhoneNumberWithCode(storedVerificationId, code)
                } else if (s.isEmpty()) { // go to previous edit text when back space is deleted
                    binding.pin6.clearFocus()
                    binding.pin5.requestFocus()
                    placeCursorToEnd(binding.pin5)
                }
            }
        })
    }

    fun placeCursorToEnd(editText: EditText) {
        editText.setSelection(editText.text.length);
    }

    /**
     * The builder is created either way, but the dialog is only shown while the activity is not
     * finishing.
     */
    private fun showAlertDialog(dialog: AlertDialog) {
        val builder = getAlertDialogBuilder(this, dialog)
        if (!this.isFinishing) builder.show()
    }

    /**
     * Toggles only when the PIN panel is hidden, so repeated calls leave the layout unchanged.
     */
    private fun showPinScreen() {
        if (binding.inputVerificationCode.visibility == View.GONE) {
            binding.getPhoneNumber.visibility = View.GONE
            binding.inputVerificationCode.visibility = View.VISIBLE
        }
    }

    /**
     * The mirror of showPinScreen: it switches back only when the phone panel is currently hidden.
     */
    private fun hidePinScreen() {
        if (binding.getPhoneNumber.visibility == View.GONE) {
            binding.inputVerificationCode.visibility = View.GONE
            binding.getPhoneNumber.visibility = View.VISIBLE
        }
    }

    private fun disableContinueButton() {
        // Half opacity is the visual cue that goes with the disabled state.
        binding.continueButton.alpha = 0.5f
        binding.continueButton.isEnabled = false
    }

    private fun enableContinueButton() {
        binding.continueButton.alpha = 1.0f
        binding.continueButton.isEnabled = true
    }

    /**
     * Applies the state on the UI thread. Each one-shot flag is cleared through the presenter
     * right after it is handled; without that, every later update would show the PIN screen and
     * restart the countdown again. The dialog is shown whenever the state holds an AlertDialog.
     */
    override fun updateState(state: FirebaseAuthPresenter.State?) {
        // The presenter always hands a state.
        state!!
        runOnUiThread {
            binding.lottieLoader.visibility = state.loaderVisibility

            if (state.showPinScreen) {
                showPinScreen()
                presenter.turnOffShowPinScreen()
                countDownTimer.start()
            }

            if (state.showGetPhoneNumberScreen) {
                hidePinScreen()
                presenter.turnOffShowGetPhoneNumberScreen()
            }

            if (state.interpolatePhoneNumber) {
                // Fills the code prompt with state.phoneNumber.
                binding.phoneNumberLabel.text = resources.getString(R.string.please_enter_code_android, state.phoneNumber)
                presenter.turnOffInterpolatePhoneNumber()
            }

            if (state.dialog is AlertDialog) showAlertDialog(state.dialog)
        }
    }

    /**
     * Throws NullPointerException if phoneNumber is null. The outcome arrives in the callbacks
     * built in onCreate, which must exist before this is called.
     */
    override fun startPhoneNumberVerification(phoneNumber: String?) {
        phoneNumber!!
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            phoneNumber,       // Phone number to verify
            60L,               // Timeout duration
            TimeUnit.SECONDS,  // Unit of timeout
            this,              // Activity (for callback binding)
            callbacks)         // OnVerificationStateChangedCallbacks
    }

    /**
     * Clearing the field also fires the phone watcher, which disables the continue button.
     */
    override fun resetPhoneNumberEditText() {
        binding.phoneNumberEdit.text?.clear()
        binding.phoneNumberEdit.requestFocus()
    }

    /**
     * Clearing pin2 to pin6 triggers their empty-field branches, which move focus backwards.
     * Focusing pin1 last leaves the cursor in the first field.
     */
    override fun resetVerificationCodeEditTexts() {
        binding.pin1.text?.clear()
        binding.pin2.text?.clear()
        binding.pin3.text?.clear()
        binding.pin4.text?.clear()
        binding.pin5.text?.clear()
        binding.pin6.text?.clear()
        binding.pin1.requestFocus()
    }

    companion object {

        private const val TAG = "FirebaseAuthActivity"
    }
}
