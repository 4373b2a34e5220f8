/*
 * Runs Firebase phone-number sign-in, or links a phone credential to the current Firebase user
 * when the intent flag is_linking_account is set, and reports the outcome through the activity
 * result. The user types a number, the continue button hands it to the presenter, and
 * startPhoneNumberVerification sends the SMS using one shared callbacks object, which stores the
 * verification id and resend token. Filling the sixth of six single-digit boxes joins the code and
 * verifies it, while automatic verification skips that step. Both paths end in
 * signInWithPhoneAuthCredential, which returns a fresh ID token, or linkAccount, which finishes
 * with the linked result. The presenter drives the screen by pushing State objects into
 * updateState and switches off its one-shot flags once they are applied.
 */
package com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.helper.mutualcommonandnetworking.CommonConstants
import com.prilaren.helper.mutualcommonandnetworking.R
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.databinding.ActivityFirebaseAuthBinding
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import dagger.android.AndroidInjection
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements the presenter's View: the presenter calls updateState, startPhoneNumberVerification,
 * the reset methods and getSupportModal, while this activity makes every Firebase call and
 * forwards user actions back to the presenter.
 */
class FireBaseAuthActivity : FragmentActivity(), FirebaseAuthPresenter.View {

    /**
     * Resend-code countdown, created in setup, started only from updateState when the pin screen
     * opens with shouldStartResendCodeTimer set, and cancelled in onDestroy.
     */
    private lateinit var countDownTimer: CountDownTimer

    lateinit var binding: ActivityFirebaseAuthBinding

    /**
     * Prevents a second verification request while one is in flight: set by the continue button,
     * and cleared by each of the three verification callbacks and by a failed link.
     */
    var verificationCodeIsBeingRequested: Boolean = false

    private lateinit var auth: FirebaseAuth

    /**
     * One callbacks object serves both the first request and resends, so every code-sent,
     * completed or failed event flows through the same handlers.
     */
    private lateinit var callbacks: OnVerificationStateChangedCallbacks

    /**
     * Null until onCodeSent delivers a token; the resend link reports an error while it is still
     * null.
     */
    private var resendToken: PhoneAuthProvider.ForceResendingToken? = null

    /**
     * Filled by onCodeSent and read when the sixth pin box completes the code; a resend replaces
     * it with the newer id.
     */
    private var storedVerificationId: String = ""

    @Inject
    lateinit var presenter: FirebaseAuthPresenter

    /**
     * Read from the launching intent on first use; when the extra is absent it is false, which
     * selects sign-in instead of linking.
     */
    val isLinkingAccount by lazy {
        intent.getBooleanExtra("is_linking_account", false)
    }

    @Inject
    lateinit var melviNiaHandler: MelviNiaInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before setup, because configureForArk reads presenter.pref and the
        // callbacks call into the presenter.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // The binding must exist before setup, which styles and wires its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_firebase_auth)

        setup(savedInstanceState)
    }

    private fun setup(savedInstanceState: Bundle?) {
        configureForArk()

        // Saved view state is restored before setupEditTexts attaches the watchers, so text
        // restored at this point does not fire them.
        savedInstanceState?.let { onRestoreInstanceState(it) }

        // Initialize Firebase Auth
        auth = FirebaseAuth.getInstance().apply {
            // Makes Firebase use the app's language for the SMS and any verification pages.
            useAppLanguage()
        }

        Timber.i("FirebaseAuth Loaded")

        // Callback for phone number verification
        callbacks = object : OnVerificationStateChangedCallbacks() {

            // Called when Firebase verifies the number without the user typing the code, for
            // example by reading the SMS automatically; the credential goes straight to linking or
            // sign-in.
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                Timber.tag(TAG).d("onVerificationCompleted:$credential")

                verificationCodeIsBeingRequested = false
                presenter.hideContinueLoader()
                if (this@FireBaseAuthActivity.isLinkingAccount) {
                    linkAccount(credential)
                } else {
                    signInWithPhoneAuthCredential(credential)
                }
            }

            override fun onVerificationFailed(e: FirebaseException) {
                Timber.tag(TAG).e("onVerificationFailed")
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)

                verificationCodeIsBeingRequested = false
                presenter.hideContinueLoader()
                // An invalid phone number and rate limiting each get their own message; every
                // other Firebase error falls back to a generic one.
                when (e) {
                    is FirebaseAuthInvalidCredentialsException -> presenter.onInvalidPhoneNumberEntered()
                    is FirebaseTooManyRequestsException -> presenter.onTooManyRequestsMade()
                    else -> presenter.onSomethingWentWrong()
                }
            }

            // Saves the id and token needed to build the credential later and to resend, then lets
            // the presenter continue with a null number.
            override fun onCodeSent(verificationId: String, token: ForceResendingToken) {
                Timber.tag(TAG).d("onCodeSent:$verificationId")

                storedVerificationId = verificationId
                resendToken = token

                verificationCodeIsBeingRequested = false
                presenter.onContinue(null)
                presenter.hideContinueLoader()
                Toast.makeText(this@FireBaseAuthActivity, R.string.verification_code_sent, Toast.LENGTH_LONG).show()
            }
        }

        // Links the picker to the number field, so fullNumberWithPlus in the continue handler
        // combines the chosen country code with what was typed.
        binding.ccp.registerPhoneNumberTextView(binding.phoneNumberEdit)

        // Ticks every second for 80 seconds, keeping the resend link grey and inert. For example,
        // 79 990 ms left shows the resend text followed by 79, because the integer division drops
        // the remainder.
        countDownTimer = object : CountDownTimer(80000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.resendCode.setTextColor(ContextCompat.getColor(this@FireBaseAuthActivity, R.color.gray600))
                binding.resendCode.text = String.format("%s %d", getString(R.string.resend_code_in_iOS), millisUntilFinished / 1000)
                // An empty listener replaces the resend action on each tick, so taps do nothing
                // until onFinish restores it.
                binding.resendCode.setOnClickListener { }
            }

            override fun onFinish() {
                binding.resendCode.text = resources.getString(R.string.login_verification_resend_code)
                binding.resendCode.setTextColor(ContextCompat.getColor(this@FireBaseAuthActivity, R.color.v3_darker_teal))
                binding.resendCode.setOnClickListener {
                    // Copied to a local so the null check and the call see the same token even if
                    // onCodeSent replaces the field in between.
                    when (val localResendToken = resendToken) {
                        null -> presenter.onSomethingWentWrong()
                        else -> resendVerificationCode(presenter.state.phoneNumber, localResendToken)
                    }
                }
            }
        }

        // The button starts disabled; the phone number watcher enables it once the presenter
        // accepts the number.
        disableContinueButton()
        setupClickListeners()
        setupEditTexts()
    }

    override fun onStart() {
        super.onStart()

        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()

        presenter.onStop()
    }

    override fun onDestroy() {
        // Guarded because the timer is assigned inside setup and reading it before that would
        // throw.
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // The system back press is handled first and then the presenter is told; the header's back
        // arrow only tells the presenter.
        presenter.onBackPressed()
    }

    private fun configureForArk() {
        // Only swaps the continue button and loader drawables; behaviour is the same with or
        // without the is_ark preference.
        if (presenter.pref.getBoolean("is_ark", false)) {
            binding.continueButton.background = ContextCompat.getDrawable(this, R.drawable.ark_button)
            binding.loader.indeterminateDrawable = ContextCompat.getDrawable(this, R.mipmap.ark_loading_image)
        }
    }

    /**
     * Attaches the phone credential to the Firebase user who is already signed in. On success it
     * sets linkWasSuccessful before calling finish, so finish sets the linked result. On failure
     * it clears the request guard, hides the loader and shows an error carrying the Firebase
     * message.
     */
    private fun linkAccount(phoneAuthCredential: PhoneAuthCredential) {
        val currentUser = auth.currentUser

        when (currentUser) {
            null -> {
                // Linking needs an existing user; without one the method returns and no Firebase
                // task is started.
                return
            }
            else -> {
                val linkAccountTask = currentUser.linkWithCredential(phoneAuthCredential)

                linkAccountTask.addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        linkWasSuccessful = true
                        finish()
                    } else {
                        val exception = task.exception
                        verificationCodeIsBeingRequested = false
                        presenter.hideLoader()
                        presenter.onError(R.string.error_issue_persists, null, exception?.message)
                    }
                }
            }
        }

    }

    /**
     * Signs in with the credential, then asks for an ID token with forceRefresh true, so a newly
     * issued token comes back. The token is saved through the presenter and returned to the caller
     * as the phone_auth_access_token extra with RESULT_OK. A failure at either step hides the
     * loader and reports the Firebase message.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    when (val user = auth.currentUser) {
                        null -> {

                        }
                        else -> user.getIdToken(true)
                            .addOnCompleteListener(OnCompleteListener { result ->
                                if (result.isSuccessful) {
                                    // A successful task can still carry a null token; that case is
                                    // reported and recorded instead of returning an empty result.
                                    when (val token = result.result.token) {
                                        null -> {
                                            presenter.hideLoader()
                                            val message = "result and or token is null"
                                            presenter.onSomethingWentWrong(message)
                                            FirebaseCrashlytics.getInstance().recordException(Exception(message))
                                        }
                                        else -> {
                                            presenter.saveAccessToken(token)
                                            val data = Intent().apply {
                                                putExtra("phone_auth_access_token", token)
                                            }

                                            // The result is set before finish so the caller
                                            // receives it; finish adds no code here, because this
                                            // path only runs when isLinkingAccount is false.
                                            setResult(Activity.RESULT_OK, data)

                                            finish()
                                        }
                                    }
                                } else {
                                    presenter.hideLoader()
                                    val message = result.exception?.message ?: ""
                                    Timber.e(result.exception)
                                    result.exception?.let { FirebaseCrashlytics.getInstance().recordException(it) }
                                    presenter.onSomethingWentWrong(message)
                                    return@OnCompleteListener
                                }
                            })
                    }
                } else {
                    presenter.hideLoader()
                    val message = task.exception?.message ?: ""
                    Timber.e(task.exception)
                    task.exception?.let { FirebaseCrashlytics.getInstance().recordException(it) }

                    // This exception type is routed to onInvalidVerificationCodeEntered, while the
                    // same type in onVerificationFailed goes to onInvalidPhoneNumberEntered.
                    when (task.exception) {
                        is FirebaseAuthInvalidCredentialsException -> presenter.onInvalidVerificationCodeEntered(message)
                        else -> presenter.onSomethingWentWrong(message)
                    }
                }
            }
    }

    /**
     * Checks the code and builds a credential from the stored verification id. The loader is shown
     * first and hidden again on every error branch; a valid credential goes to linking or sign-in,
     * whose listeners hide the loader later.
     */
    private fun verifyPhoneNumberWithCode(
        verificationId: String?,
        code: String,
    ) {
        presenter.showLoader()
        try {
            when {
                // Any length other than six, empty included, clears all six boxes and asks for six
                // digits. For example, a code with one empty box gives five characters and lands
                // here.
                code.isEmpty() || code.length != 6 -> {
                    presenter.hideLoader()
                    resetVerificationCodeEditTexts()
                    val message = resources.getString(R.string.verification_code_six_digits)
                    presenter.onSomethingWentWrong(message)
                }
                verificationId == null -> {
                    presenter.hideLoader()
                    presenter.onSomethingWentWrong()
                }
                else -> {
                    // Create a PhoneAuthCredential with the code
                    val credential =
                        PhoneAuthProvider.getCredential(verificationId, code)
                    if (isLinkingAccount) {
                        linkAccount(credential)
                    } else {
                        signInWithPhoneAuthCredential(credential)
                    }
                }
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            FirebaseCrashlytics.getInstance().recordException(exception)
            presenter.hideLoader()
            val message = exception.message ?: ""
            presenter.onSomethingWentWrong(message)
        }
    }

    private fun setupClickListeners() {
        binding.header.backnav.setOnClickListener {
            presenter.onBackPressed()
        }
        binding.continueButton.setOnClickListener {
            // The country code and the typed number together, as combined by the picker registered
            // in setup.
            val phoneNumber = binding.ccp.fullNumberWithPlus

            when {
                // If the presenter still holds a valid credential for this number, no new SMS is
                // requested.
                presenter.ifCredentialStillValid(phoneNumber) -> presenter.onContinue(phoneNumber)
                else -> {
                    when {
                        // A second tap while a request is pending does nothing.
                        !verificationCodeIsBeingRequested -> {
                            verificationCodeIsBeingRequested = true
                            // Only marks the request and hands the number to the presenter; the
                            // SMS itself is sent when startPhoneNumberVerification runs.
                            presenter.showContinueLoader(phoneNumber)
                        }
                    }
                }
            }
        }
    }

    private fun setupEditTexts() {
        binding.phoneNumberEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                when {
                    s.isNotEmpty() -> {
                        when {
                            // Enables or disables the button only when its state actually changes,
                            // so repeated keystrokes don't reapply the alpha.
                            presenter.isValidPhoneNumber(s.toString()) -> {
                                when {
                                    !binding.continueButton.isEnabled -> enableContinueButton()
                                }
                            }
                            else -> {
                                when {
                                    binding.continueButton.isEnabled -> disableContinueButton()
                                }
                            }
                        }
                    }
                    else -> {
                        when {
                            binding.continueButton.isEnabled -> disableContinueButton()
                        }
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }
        })
        // Each pin box holds one digit, and typing one moves focus to the next box. When a box
        // gets a second character, the first stays and the second is written into the next box,
        // whose own watcher then moves focus on. Example: pin1 receives 47, keeps 4, pin2 gets 7,
        // and focus moves to pin3.
        binding.pin1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Unlike pin2 to pin6, this box has no empty branch, so deleting its digit leaves
                // focus where it is.
                if (binding.pin1.text.toString().trim().length == 1) {
                    binding.pin1.clearFocus()
                    binding.pin2.requestFocus()
                } else if (binding.pin1.text.toString().trim().length == 2) {
                    val oldString1 = binding.pin1.text.toString().trim().removeRange(0, 1)
                    val oldSTring2 = binding.pin1.text.toString().trim()[0]
                    // setText re-enters this watcher with one character, which takes the first
                    // branch and moves focus to pin2 once more.
                    binding.pin1.setText(oldSTring2.toString())
                    binding.pin1.clearFocus()
                    binding.pin2.requestFocus()
                    binding.pin2.setText(oldString1)
                }
            }
        })
        binding.pin2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                val i = binding.pin2.text.toString().trim().length
                if (i == 1) {
                    binding.pin2.clearFocus()
                    binding.pin3.requestFocus()
                } else if (binding.pin2.text.toString().trim().length == 2) {
                    val oldString1 = binding.pin2.text.toString().trim().removeRange(0, 1)
                    val oldSTring2 = binding.pin2.text.toString().trim()[0]
                    binding.pin2.setText(oldSTring2.toString())
                    binding.pin2.clearFocus()
                    binding.pin3.requestFocus()
                    binding.pin3.setText(oldString1)
                } else if (s.isEmpty()) {
                    binding.pin2.clearFocus()
                    binding.pin1.requestFocus()
                    binding.pin1.placeCursorToEnd()
                }
            }
        })
        binding.pin3.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                val i = binding.pin3.text.toString().trim().length
                if (i == 1) {
                    binding.pin3.clearFocus()
                    binding.pin4.requestFocus()
                } else if (binding.pin3.text.toString().trim().length == 2) {
                    val oldString1 = binding.pin3.text.toString().trim().removeRange(0, 1)
                    val oldSTring2 = binding.pin3.text.toString().trim()[0]
                    binding.pin3.setText(oldSTring2.toString())
                    binding.pin3.clearFocus()
                    binding.pin4.requestFocus()
                    binding.pin4.setText(oldString1)
                } else if (s.isEmpty()) {
                    binding.pin3.clearFocus()
                    binding.pin2.requestFocus()
                    binding.pin2.placeCursorToEnd()
                }
            }
        })
        binding.pin4.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                val i = binding.pin4.text.toString().trim().length
                if (i == 1) {
                    binding.pin4.clearFocus()
                    binding.pin5.requestFocus()
                } else if (binding.pin4.text.toString().trim().length == 2) {
                    val oldString1 = binding.pin4.text.toString().trim().removeRange(0, 1)
                    val oldSTring2 = binding.pin4.text.toString().trim()[0]
                    binding.pin4.setText(oldSTring2.toString())
                    binding.pin4.clearFocus()
                    binding.pin5.requestFocus()
                    binding.pin5.setText(oldString1)
                } else if (s.isEmpty()) {
                    binding.pin4.clearFocus()
                    binding.pin3.requestFocus()
                    binding.pin3.placeCursorToEnd()
                }
            }
        })
        binding.pin5.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                val i = binding.pin5.text.toString().trim().length
                if (i == 1) {
                    binding.pin5.clearFocus()
                    binding.pin6.requestFocus()
                } else if (binding.pin5.text.toString().trim().length == 2) {
                    val oldString1 = binding.pin5.text.toString().trim().removeRange(0, 1)
                    val oldSTring2 = binding.pin5.text.toString().trim()[0]
                    binding.pin5.setText(oldSTring2.toString())
                    binding.pin5.clearFocus()
                    binding.pin6.requestFocus()
                    binding.pin6.setText(oldString1)
                } else if (s.isEmpty()) {
                    binding.pin5.clearFocus()
                    binding.pin4.requestFocus()
                    binding.pin4.placeCursorToEnd()
                }
            }
        })
        binding.pin6.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                val i = binding.pin6.text.toString().trim().length
                // When the last box gets a digit, all six boxes are joined and verified at once;
                // for example 1, 2, 3, 4, 5 and 6 give 123456. If an earlier box is empty, the
                // shorter code fails the length check. This box has no two-character branch, so a
                // second character here starts nothing.
                if (i == 1) {
                    val pin =
                        binding.pin1.text.toString().trim() + binding.pin2.text.toString().trim() + binding.pin3.text.toString().trim() + binding.pin4.text.toString().trim() + binding.pin5.text.toString().trim() + binding.pin6.text.toString().trim()
                    verifyPhoneNumberWithCode(storedVerificationId, pin)
                } else if (s.isEmpty()) {
                    binding.pin6.clearFocus()
                    binding.pin5.requestFocus()
                    binding.pin5.placeCursorToEnd()
                }
            }
        })
    }

    /**
     * Declared inside the activity, so it is usable only here; backspace handling uses it when
     * focus moves to the previous box.
     */
    fun EditText.placeCursorToEnd() {
        setSelection(this.text.length)
    }

    private fun showAlertDialog(
        dialog: AlertDialog,
    ) {
        val alertDialogBuilder = getAlertDialogBuilder(this@FireBaseAuthActivity, dialog)

        when {
            // The dialog is shown only while the activity is not finishing and isRunning reports
            // it as running.
            !isFinishing && isRunning(this) -> showAlertDialogWithDefaultInsets(alertDialogBuilder)
        }
    }

    /**
     * Hides phone entry and shows code entry; if code entry is already visible nothing changes, so
     * repeated state updates are harmless.
     */
    private fun showPinScreen() {
        when {
            binding.inputVerificationCode.visibility == View.GONE -> {
                binding.getPhoneNumber.visibility = View.GONE
                binding.inputVerificationCode.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The reverse of showPinScreen, and likewise a no-op when phone entry is already showing.
     */
    private fun hidePinScreen() {
        when {
            binding.getPhoneNumber.visibility == View.GONE -> {
                binding.inputVerificationCode.visibility = View.GONE
                binding.getPhoneNumber.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The button is dimmed to half opacity as well as disabled, so its state can be seen.
     */
    private fun disableContinueButton() {
        binding.continueButton.apply {
            alpha = 0.5f
            isEnabled = false
        }
    }

    private fun enableContinueButton() {
        binding.continueButton.apply {
            alpha = 1.0f
            isEnabled = true
        }
    }

    /**
     * Makes the same request as startPhoneNumberVerification plus the token from onCodeSent, which
     * makes Firebase send a new SMS. Results come through the shared callbacks, so onCodeSent
     * stores the new id and token.
     */
    private fun resendVerificationCode(
        phoneNumber: String,
        token: ForceResendingToken,
    ) {
        val options = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(phoneNumber) // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(this) // Activity (for callback binding)
            .setCallbacks(callbacks) // onVerificationStateChangedCallbacks
            .setForceResendingToken(token) // callback's ForceResendingToken
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    /**
     * Applies a presenter State on the UI thread; runOnUiThread runs the block at once when
     * already on that thread. Plain fields are copied on every call, while showPinScreen,
     * showGetPhoneNumberScreen and interpolatePhoneNumber are acted on once and then switched off
     * through the presenter, so later updates don't repeat them.
     */
    override fun updateState(state: FirebaseAuthPresenter.State) {
        runOnUiThread {
            binding.continueButton.text = state.continueButtonText
            binding.continueLoader.visibility = state.continueLoaderVisibility
            binding.loader.visibility = state.loaderVisibility

            when {
                state.showPinScreen -> {
                    showPinScreen()
                    presenter.turnOffShowPinScreen()

                    when {
                        state.shouldStartResendCodeTimer -> countDownTimer.start()
                    }
                }
            }

            when {
                state.showGetPhoneNumberScreen -> {
                    hidePinScreen()
                    presenter.turnOffShowGetPhoneNumberScreen()
                }
            }

            when {
                state.interpolatePhoneNumber -> {
                    // Puts the phone number into the description on the code screen.
                    binding.phoneNumberLabel.text = getString(R.string.login_verification_enter_code_description, state.phoneNumber)
                    presenter.turnOffInterpolatePhoneNumber()
                }
            }

            // The dialog field is not cleared here, so every update that still carries an
            // AlertDialog shows it again; the presenter decides when it goes away.
            when (state.dialog) {
                is AlertDialog -> {
                    showAlertDialog(state.dialog as AlertDialog)
                }
                else -> {}
            }

        }
    }

    /**
     * Sends the first SMS for the given number; results arrive on the callbacks built in setup,
     * and setActivity ties them to this activity's lifecycle.
     */
    override fun startPhoneNumberVerification(phoneNumber: String) {
        val options: PhoneAuthOptions = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(phoneNumber) // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(this) // Activity (for callback binding)
            .setCallbacks(callbacks) // onVerificationStateChangedCallbacks
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    override fun resetPhoneNumberEditText() {
        binding.phoneNumberEdit.apply {
            text?.clear()
            requestFocus()
        }
    }

    /**
     * Clearing a filled box from pin2 to pin6 fires its empty branch, which pulls focus back one
     * box, ending on pin5; the final call puts focus on the first box for a fresh attempt.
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

    /**
     * Set only by a successful link, and read in finish to choose the linked result.
     */
    var linkWasSuccessful: Boolean = false

    override fun finish() {
        when {
            // A successful link finishes with result_account_linked. Sign-in sets RESULT_OK
            // itself, and other exits leave the result untouched.
            isLinkingAccount && linkWasSuccessful -> setResult(CommonConstants.customResult.result_account_linked)
        }
        super.finish()
    }

    /**
     * Builds the support dialog with an empty user, isPremium false and this activity's fragment
     * manager, passing through the message id, error details and dismiss callback supplied by the
     * presenter.
     */
    override fun getSupportModal(
        messageId: Int,
        errorCode: String?,
        errorMessage: String?,
        dismissCallback: () -> Unit,
    ): AlertDialog = getSupportDialog(
        SupportRequest(
            messageId = messageId,
            context = this,
            dismissCallback = dismissCallback,
            melviNiaHandler = melviNiaHandler,
            customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
            user = getEmptySimpleUser(),
            fragManager = supportFragmentManager,
            isPremium = false,
            errorCode = errorCode,
            errorMessage = errorMessage,
        )
    )

    companion object {
        private const val TAG = "FirebaseAuthActivity"
    }

}
