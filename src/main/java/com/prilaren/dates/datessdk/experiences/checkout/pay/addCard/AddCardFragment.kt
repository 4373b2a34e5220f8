/*
 * Collects card number, expiry, CVV, name, email and zip input for a checkout purchase, forwards
 * every edit to the injected presenter, and draws the presenter's State back onto the form. When
 * the presenter calls completePurchaseWithStripe, the payment is confirmed through the Stripe SDK
 * and the outcome comes back through onActivityResult. A Succeeded status is reported to the
 * containing PayWithCardInteractor. A Processing status starts a loop on the main looper that
 * retrieves the intent every 2 seconds. Other statuses and SDK errors go to the presenter's
 * failure or support-dialog paths. The presenter's isCheckingOut flag is shared state: the cancel
 * button clears it, and every polling callback checks it before acting.
 */
package com.prilaren.dates.datessdk.experiences.checkout.pay.addCard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.databinding.FragmentAddOrEditCardBinding
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PurchaseDateBody
import com.prilaren.dates.datessdk.extensions.makeCreditCardField
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.ui.SimpleTextWatcher
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfDatesFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrlExpanded
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.styleEditTextUnderline
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as AddCardPresenter.View, so the presenter can push State, start the Stripe confirmation,
 * and ask this fragment for the purchase body and for support dialogs.
 */
class AddCardFragment : Fragment(), AddCardPresenter.View {
    /**
     * Holds form state and validation, the payment intent id, the client secret and the
     * isCheckingOut flag, all of which this fragment reads while confirming and polling.
     */
    @Inject
    lateinit var presenter: AddCardPresenter

    /**
     * Used only when building a SupportRequest in getSupportModal.
     */
    @Inject
    lateinit var melviNiaHandler: MelviNiaInteractor

    /**
     * getPremium is called in setup, so isPremium can be read later when a support dialog is
     * built. onStop is forwarded to it.
     */
    @Inject
    lateinit var premiumHandler: PremiumInteractor

    /**
     * Builds the Stripe client and supplies the context for reading the publishable key from
     * PaymentConfiguration.
     */
    @Inject
    lateinit var applicationContext: Context

    /**
     * Fetches the current user for the presenter's userId during setup.
     */
    @Inject
    lateinit var userHandler: SimpleUserInteractor

    lateinit var binding: FragmentAddOrEditCardBinding
    /**
     * This class never sets it. Each use first checks ::containingActivity.isInitialized and
     * isAdded, so until it is set, success is not reported and getPurchaseDateBody returns null.
     */
    lateinit var containingActivity: PayWithCardInteractor
    /**
     * Filled in asynchronously by the userHandler callback. getSupportModal falls back to
     * getEmptySimpleUser if that callback has not run yet.
     */
    lateinit var user: SimpleUser

    /**
     * Created in setup. Before then, every stripe?. call does nothing, including confirmPayment,
     * so no result would reach onActivityResult.
     */
    private var stripe: Stripe? = null
    /**
     * Counts calls to retrievePaymentIntent for the current payment and caps the polling loop.
     */
    private var retrievePaymentIntentCount = 0
    /**
     * Each retrievePaymentIntent call replaces this handler and the runnable below, so they always
     * refer to the most recently scheduled poll. Cancel and onDestroyView remove that poll through
     * them.
     */
    private var retrievePaymentIntentHandler: Handler? = null
    private var retreivePaymentIntentRunnable: Runnable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Injection runs before inflation and setup because setup already uses presenter,
        // userHandler, premiumHandler and applicationContext. The lateinit fields are not usable
        // before this point.
        AndroidSupportInjection.inject(this)
        binding = FragmentAddOrEditCardBinding.inflate(inflater, container, false)
        // setup reads binding, so it must run after the inflate above.
        setup()
        return binding.root
    }

    /**
     * Attaches every listener, draws all six fields with a dark gray underline, creates the Stripe
     * client, and starts the user and premium lookups. Nothing here waits for those lookups to
     * finish.
     */
    fun setup() {
        setupClickListeners()
        setupFocusChangeListeners()
        setupTextChangeListeners()
        setupEditorListeners()
        styleEditTextUnderline(binding.cardNumberValue,
            ContextCompat.getColor(
                binding.root.context,
                R.color.dark_gray
            )
        )
        styleEditTextUnderline(binding.expirationValue,
            ContextCompat.getColor(
                binding.root.context,
                R.color.dark_gray
            )
        )
        styleEditTextUnderline(binding.cvvValue,
            ContextCompat.getColor(
                binding.root.context,
                R.color.dark_gray
            )
        )
        styleEditTextUnderline(binding.fullNameValue,
            ContextCompat.getColor(
                binding.root.context,
                R.color.dark_gray
            )
        )
        styleEditTextUnderline(binding.emailValue,
            ContextCompat.getColor(
                binding.root.context,
                R.color.dark_gray
            )
        )
        styleEditTextUnderline(binding.zipCodeValue,
            ContextCompat.getColor(
                binding.root.context,
                R.color.dark_gray
            )
        )
        // Only the card number field gets IME_ACTION_NEXT here and relies on the default Next
        // behaviour. The remaining fields move focus through setupEditorListeners.
        binding.cardNumberValue.imeOptions = EditorInfo.IME_ACTION_NEXT
        // Reads the publishable key from the app-wide PaymentConfiguration instance, so that
        // configuration must be initialised before this fragment's view is created.
        stripe = Stripe(
            applicationContext,
            PaymentConfiguration.getInstance(applicationContext).publishableKey
        )
        // Asynchronous lookup. Code that reads user must allow for it still being uninitialised.
        userHandler.getUser(presenter.userId) {
            user = it
        }
        // Loads premium status ahead of time so premiumHandler.isPremium() has a value when a
        // support dialog is built.
        premiumHandler.getPremium()
    }

    override fun onStart() {
        super.onStart()
        // Forwards the start of the lifecycle to the presenter.
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        // premiumHandler is also stopped here, in addition to the presenter.
        premiumHandler.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes a poll that is scheduled but has not run yet, so it does not fire against a
        // destroyed view. A retrieve request already sent is not cancelled, and its callback still
        // checks isCheckingOut.
        retreivePaymentIntentRunnable?.let {
            retrievePaymentIntentHandler?.removeCallbacks(it)
        }
    }

    /**
     * Receives the result of stripe.confirmPayment(this, …) from completePurchaseWithStripe,
     * because the fragment was passed as the host of that call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handle the result of stripe.confirmPayment
        stripe?.onPaymentResult(
            requestCode,
            data,
            object : ApiResultCallback<PaymentIntentResult> {
                override fun onSuccess(result: PaymentIntentResult) {
                    val paymentIntent = result.intent
                    val status = paymentIntent.status

                    // Three outcomes. Succeeded finishes the purchase. Processing is not final and
                    // starts polling. Any other status, such as one that needs a new payment
                    // method, is treated as a failed confirmation.
                    if (status == StripeIntent.Status.Succeeded) {
                        // Payment completed successfully
                        handleAddCardPurchaseSuccess()
                    } else if (status == StripeIntent.Status.Processing) {
                        // Starts the polling loop. retrievePaymentIntentCount was set to 0 when
                        // this payment was confirmed, so the first call here counts as attempt 1.
                        retrievePaymentIntent()
                    } else {
                        // The intent's lastPaymentError decides whether the presenter gets an
                        // error code or the generic support dialog.
                        handleConfirmPaymentFail(paymentIntent)
                    }
                }

                override fun onError(e: Exception) {
                    // SDK-level failure with no PaymentIntent available. The intent id stored in
                    // the presenter is cancelled instead.
                    handleConfirmPaymentOnError(e)
                }
            }
        )
    }

    // Click Listeners
    private fun setupClickListeners() {
        // Only tracks the click here. Validation and the rest of checkout happen inside
        // presenter.onCheckout.
        binding.editCardCheckoutButton.setOnClickListener {
            Analytics.track("dates_checkout_date_clicked")
            presenter.onCheckout()
        }
        binding.poweredByStripe.setOnClickListener {
            // The error shows only when openUrl returns false. With no context the expression
            // yields null, which is not equal to false, so nothing is shown.
            if (context?.let { openUrl(it, "https://stripe.com", "stripe_website_visited") } == false) {
                showCantOpenLinkError()
            }
        }
        binding.cancelPurchase.setOnClickListener {
            // The pending poll is removed before isCheckingOut is cleared. A retrieve already in
            // flight sees isCheckingOut false when it comes back and is ignored.
            retreivePaymentIntentRunnable?.let {
                retrievePaymentIntentHandler?.removeCallbacks(it)
            }
            presenter.isCheckingOut = false
            // Cancels using the intent id the presenter stored. The loader and the cancel button
            // are then hidden, putting the form back in its idle state.
            presenter.cancelPaymentIntent(presenter.paymentIntentId)
            presenter.hidePurchasingLoader()
            hideProcessingGroup()
        }
        binding.datesTerms.setOnClickListener {
            // Unlike the Stripe link, a failure to open this page shows no error dialog.
            context?.let { openUrlExpanded(it, "https://app.example/datesterms", "terms_of_service_visited") }
        }
    }

    // Confirm Payment
    private fun handleAddCardPurchaseSuccess() {
        // Shared by the direct Succeeded result in onActivityResult and by a Succeeded result from
        // polling. It records both analytics events and then reports success to the containing
        // activity.
        Analytics.track("dates_pay_method_added")
        Analytics.track("dates_date_purchased")
        onPurchaseSuccess()
    }

    private fun handleConfirmPaymentFail(paymentIntent: PaymentIntent) {
        // If Stripe gave an error code, the presenter handles the failure with that code and
        // message, and the intent is not cancelled here. With no code, the intent is cancelled and
        // the generic add-card failure dialog is shown with the error message, or an empty string.
        paymentIntent.lastPaymentError?.code?.let {
            presenter.onPurchaseFailed(it, paymentIntent.lastPaymentError?.message)
        } ?: run {
            presenter.cancelPaymentIntent(presenter.paymentIntentId)
            presenter.onSupportModalError(
                errorMessage = paymentIntent.lastPaymentError?.message
                    ?: "", messageId = R.string.dates_add_card_failed_message
            )
        }
        // Runs after either branch, so the spinner is hidden on every failed confirmation.
        presenter.hidePurchasingLoader()
    }

    private fun handleConfirmPaymentOnError(e: Exception) {
        // Any exception cancels the stored intent and shows the generic failure dialog with the
        // exception message, or an empty string when the message is null.
        presenter.cancelPaymentIntent(presenter.paymentIntentId)
        presenter.onSupportModalError(
            errorMessage = e.message ?: "", messageId = R.string.dates_add_card_failed_message
        )
        presenter.hidePurchasingLoader()
    }

    // Retrieve Payment Intent
    // Polls the payment intent every 2 seconds while it is still processing, giving up after too many attempts
    private fun retrievePaymentIntent() {
        // The counter is incremented before the check, so the first call sees 1. Calls 1 through
        // 11 each schedule one retrieve, and the 12th call gives up. That is at most 11 polls, or
        // 11 × 2000 ms = 22 s of delay plus network time. The counter is reset each time a new
        // payment is confirmed.
        retrievePaymentIntentCount++
        if (!presenter.isCheckingOut || retrievePaymentIntentCount > 11) {
            // Reached when cancel has already cleared isCheckingOut, or when the counter passes
            // 11. Clearing the flag makes any late callback return early. The intent is then
            // cancelled, the cancel button and loader are hidden, and the support dialog is shown.
            presenter.isCheckingOut = false
            hideProcessingGroup()
            presenter.cancelPaymentIntent(presenter.paymentIntentId)
            presenter.onSupportModalError(
                messageId = R.string.dates_add_card_failed_message,
                errorMessage = "Have retried 10 times, payment still processing, so we're canceling the purchase"
            )
            presenter.hidePurchasingLoader()
        } else {
            // Shows the cancel button while polling is active, so the user can stop waiting.
            showProcessingGroup()
            // Uses the main looper so the delayed runnable and the view updates it triggers run on
            // the UI thread.
            retrievePaymentIntentHandler = Handler(Looper.getMainLooper())
            // A new runnable is made on each call. It holds no state of its own and reads the
            // client secret from the presenter when it fires.
            retreivePaymentIntentRunnable = Runnable {
                stripe?.retrievePaymentIntent(
                    presenter.clientSecret,
                    callback = object : ApiResultCallback<PaymentIntent> {
                        override fun onSuccess(result: PaymentIntent) {
                            // Ignores the response if the user cancelled while this request was in
                            // flight.
                            if (!presenter.isCheckingOut) return
                            if (result.status == StripeIntent.Status.Succeeded) {
                                hideProcessingGroup()
                                handleAddCardPurchaseSuccess()
                            } else if (result.status == StripeIntent.Status.Processing) {
                                Timber.i("retrievePaymentIntent got status ${result.status}")
                                // Schedules the next attempt rather than retrying at once. Each
                                // call increments the counter again, so the chain stops at the cap
                                // even if the status stays Processing.
                                retrievePaymentIntent()
                            } else {
                                hideProcessingGroup()
                                // Any other final status reuses the same failure handling as a
                                // direct confirmation result.
                                handleConfirmPaymentFail(result)
                            }
                        }

                        override fun onError(e: Exception) {
                            // Same cancellation guard as onSuccess. A network or SDK error ends
                            // polling and shows the failure dialog.
                            if (!presenter.isCheckingOut) return
                            hideProcessingGroup()
                            handleConfirmPaymentOnError(e)
                            Timber.e("error retrieving PaymentIntent while processing ${e.message}")
                        }
                    }
                )
            }
            // Waits 2000 ms before each retrieve. The non-null assertion holds because the
            // runnable was assigned just above.
            retrievePaymentIntentHandler?.postDelayed(retreivePaymentIntentRunnable!!, 2000)
        }
    }

    private fun showProcessingGroup() {
        // The cancel button is the only view toggled as the processing group.
        binding.cancelPurchase.visibility = View.VISIBLE
    }

    private fun hideProcessingGroup() {
        binding.cancelPurchase.visibility = View.GONE
    }

    // Errors
    private fun showCantOpenLinkError() {
        // Shown when the Stripe link cannot be opened.
        presenter.onSupportModalError(
            messageId = R.string.error_cant_open_url, errorMessage = "can't open about stripe link"
        )
    }

    // Setup

    private fun setupTextChangeListeners() {
        // The extension formats the field as a card number and passes each new value on to the
        // presenter.
        binding.cardNumberValue.makeCreditCardField {
            presenter.onCreditCardNumberChanged(it)
        }
        // Formats expiry input as MM/Y… as the user types. Each setText below re-enters this
        // method with start 0 and count equal to the whole new length. That matches none of the
        // branches, so a rewrite does not trigger another rewrite.
        binding.expirationValue.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) {
                // Example: typing 5 into an empty field gives "05/". A first digit of 0 or 1 is
                // left alone, because months 01 to 12 need a second digit.
                if (start == 0 && start + count == 1) { // if they entered in one digit from 2 to 9 for the month, prefix it with a 0 and add a '/'
                    char?.let {
                        val text = char.toString()
                        if (char.matches(Regex("\\d"))) {
                            val number = Integer.parseInt(text)
                            if (number != 0 && number in 2..9) {
                                binding.expirationValue.setText("0$number/")
                            }
                        }
                    }
                } else if (start == 1 && start + count == 2 && char != null && !char.contains('/')) { // if there is currently two numbers without a '/' in there then add one
                    // Example: "1" followed by "2" becomes "12/". This branch only runs when the
                    // second character was just typed and the text has no slash yet.
                    val oldValue = char
                    val newValue = "$oldValue/"
                    binding.expirationValue.setText(newValue)
                } else if (start == 2 && start + count == 3 && char != null && !char.contains('/')) { // if there are three numbers without a '/' in the textfield, then we move the letter to after the '/'
                    // Example: after the slash was removed, "12" plus a typed "3" arrives as "123"
                    // and is rewritten to "12/3". Any other length leaves the text untouched.
                    val edittext = char.toString()
                    val chars = edittext.toCharArray()
                    if (chars.count() == 3) { // else do nothing
                        val firstNumber = chars[0]
                        val secondNumber = chars[1]
                        val thirdNumber = chars[2]
                        val newValue = "$firstNumber$secondNumber/$thirdNumber"
                        binding.expirationValue.setText(newValue)
                    }
                } else if (start == 3 && start - before == 2 && char != null && char.contains(
                        '/'
                    )
                ) { // if they delete the number after the '/', but there is still a slash then we have to remove the slash
                    // Example: deleting the "3" from "12/3" gives start 3 and before 1, so start
                    // minus before is 2. The text "12/" loses its slash and becomes "12". The next
                    // digit then goes through the three-character branch.
                    val value = char.toString().replace("/", "")
                    binding.expirationValue.setText(value)
                }
                // setText resets the cursor, so after every change the cursor is moved to the end
                // of the current text.
                val length = binding.expirationValue.text?.length
                if (length != null) {
                    binding.expirationValue.setSelection(length)
                }
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Runs after every change, including the rewrites above, so the presenter also
                // sees the intermediate values before the final formatted one.
                presenter.onExpirationDateChanged(p0.toString())
            }
        })
        // CVV, full name, email and zip each forward the full current string to the matching
        // presenter callback on every change.
        binding.cvvValue.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(string: String) {
                presenter.onCVCChanged(string)
            }
        })
        binding.fullNameValue.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(string: String) {
                presenter.onFullNameChanged(string)
            }
        })
        binding.emailValue.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(string: String) {
                presenter.onEmailChanged(string)
            }
        })
        binding.zipCodeValue.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(string: String) {
                presenter.onZipCodeChangedChanged(string)
            }
        })
    }

    private fun setupFocusChangeListeners() {
        // On focus, the underline turns red if the presenter's state still shows the invalid
        // label, and gray otherwise. On blur, it goes back to gray, and the number is validated
        // only if the field is not empty.
        binding.cardNumberValue.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                if (presenter.state.cardNumberInvalidLabelVisibility == View.VISIBLE) {
                    styleEditTextUnderline(binding.cardNumberValue,
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.experience_red
                        )
                    )
                } else {
                    styleEditTextUnderline(binding.cardNumberValue,
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.dark_gray
                        )
                    )
                }
            } else {
                styleEditTextUnderline(binding.cardNumberValue,
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.dark_gray
                    )
                )
                if (binding.cardNumberValue.text.toString().isNotEmpty()) {
                    presenter.validateCardNumber()
                }
            }
        }
        // Same focus pattern as the card number, validating the expiry on blur only when the field
        // has text.
        binding.expirationValue.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                if (presenter.state.expirationDateInvalidLabelVisibility == View.VISIBLE) {
                    styleEditTextUnderline(binding.expirationValue,
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.experience_red
                        )
                    )
                } else {
                    styleEditTextUnderline(binding.expirationValue,
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.dark_gray
                        )
                    )
                }
            } else {
                styleEditTextUnderline(binding.expirationValue,
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.dark_gray
                    )
                )
                if (binding.expirationValue.text.toString().isNotEmpty()) {
                    presenter.validateExpirationDate()
                }
            }
        }
        // CVV always gets a gray underline, whether it gains or loses focus, and is not validated
        // on blur.
        binding.cvvValue.setOnFocusChangeListener { _, isFocused ->
            styleEditTextUnderline(binding.cvvValue,
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.dark_gray
                )
            )
        }
        // Full name follows the same fixed gray styling as CVV, with no validation on blur.
        binding.fullNameValue.setOnFocusChangeListener { _, isFocused ->
            styleEditTextUnderline(binding.fullNameValue,
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.dark_gray
                )
            )
        }
        // Same pattern as the card number, validating the email on blur only when the field has
        // text.
        binding.emailValue.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                if (presenter.state.emailInvalidLabelVisibility == View.VISIBLE) {
                    styleEditTextUnderline(binding.emailValue,
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.experience_red
                        )
                    )
                } else {
                    styleEditTextUnderline(binding.emailValue,
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.dark_gray
                        )
                    )
                }
            } else {
                styleEditTextUnderline(binding.emailValue,
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.dark_gray
                    )
                )
                if (binding.emailValue.text.toString().isNotEmpty()) {
                    presenter.validateEmail()
                }
            }
        }
        // Same red or gray styling on focus. Unlike the other fields, the zip code is validated on
        // every blur, even when it is empty.
        binding.zipCodeValue.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                if (presenter.state.zipCodeInvalidLabelVisibility == View.VISIBLE) {
                    styleEditTextUnderline(binding.zipCodeValue,
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.experience_red
                        )
                    )
                } else {
                    styleEditTextUnderline(binding.zipCodeValue,
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.dark_gray
                        )
                    )
                }
            } else {
                styleEditTextUnderline(binding.zipCodeValue,
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.dark_gray
                    )
                )
                presenter.validateZipCode()
            }
        }
    }

    /**
     * Sets the Next order to expiry, then CVV, then full name, then email, then zip code. Each
     * handler clears focus from every field, then requests focus on the next one in a posted
     * runnable, so the request runs after the current IME action has been handled.
     */
    private fun setupEditorListeners() {
        binding.expirationValue.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.expirationValue.clearFocus()
                binding.cvvValue.clearFocus()
                binding.fullNameValue.clearFocus()
                binding.zipCodeValue.clearFocus()
                binding.emailValue.clearFocus()
                binding.cvvValue.post {
                    binding.cvvValue.requestFocus()
                }
            }
            // Returning false lets the framework run its default handling of the action as well.
            false
        }
        binding.cvvValue.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.expirationValue.clearFocus()
                binding.cvvValue.clearFocus()
                binding.fullNameValue.clearFocus()
                binding.zipCodeValue.clearFocus()
                binding.emailValue.clearFocus()
                binding.fullNameValue.post {
                    binding.fullNameValue.requestFocus()
                }
            }
            false
        }
        binding.fullNameValue.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.expirationValue.clearFocus()
                binding.cvvValue.clearFocus()
                binding.fullNameValue.clearFocus()
                binding.zipCodeValue.clearFocus()
                binding.emailValue.clearFocus()
                binding.emailValue.post {
                    binding.emailValue.requestFocus()
                }
            }
            false
        }
        binding.emailValue.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.expirationValue.clearFocus()
                binding.cvvValue.clearFocus()
                binding.fullNameValue.clearFocus()
                binding.emailValue.clearFocus()
                binding.zipCodeValue.clearFocus()
                binding.zipCodeValue.post {
                    binding.zipCodeValue.requestFocus()
                }
            }
            false
        }
    }

    // Private
    private fun showAlertDialog(dialog: AlertDialog) {
        // The dialog is built only when an activity exists, and shown only if that activity is
        // neither finishing nor stopped.
        activity?.let { activity ->
            val alertDialogBuilder = getAlertDialogBuilder(activity, dialog)
            if (!activity.isFinishing && activity.isRunning()) {
                alertDialogBuilder.showAlertDialogWithDefaultInsets()
            }
        }
    }

    private fun onPurchaseSuccess() {
        // Success is dropped if the containing activity was never set or the fragment is no longer
        // added.
        if (::containingActivity.isInitialized && isAdded) {
            containingActivity.onPurchaseSuccess()
        }
    }

    // AddCardPresenter.View
    override fun updateState(state: AddCardPresenter.State) {
        // runOnUiThread lets the presenter call this from any thread. With no activity attached,
        // the update is dropped entirely.
        activity?.runOnUiThread {
            // dialog
            val dialog = state.dialog
            // state.dialog is shown whenever it is an AlertDialog. Any other value, including
            // null, shows nothing.
            if (dialog is AlertDialog) {
                showAlertDialog(dialog)
            }
            // Card Number
            binding.cardNumberWrongLabel.visibility = state.cardNumberInvalidLabelVisibility
            // The wrong-label visibility is applied on every update, but the label colour and
            // focus change only when this one-shot flag is set. The flag is cleared through the
            // presenter first, so later updates do not repeat the focus jump.
            if (state.cardNumberSectionNeedsUpdated) {
                presenter.turnOffCardNumberSectionNeedsUpdated()
                if (state.cardNumberInvalidLabelVisibility == View.VISIBLE) {
                    binding.cardNumberLabel.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.experience_red
                        )
                    )
                    // Posted so the focus change happens after this update finishes. Other fields
                    // lose focus, the card number gains it, and the expiry underline is set back
                    // to gray.
                    binding.cardNumberValue.post {
                        binding.expirationValue.clearFocus()
                        binding.cvvValue.clearFocus()
                        binding.fullNameValue.clearFocus()
                        binding.emailValue.clearFocus()
                        binding.cardNumberValue.requestFocus()
                        styleEditTextUnderline(binding.expirationValue,
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.dark_gray
                            )
                        )
                    }
                } else {
                    binding.cardNumberLabel.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.gray600
                        )
                    )
                }
            }
            // Expiration Date
            binding.expirationWrongLabel.visibility = state.expirationDateInvalidLabelVisibility
            // Same one-shot pattern. An invalid expiry turns its label red and moves focus back to
            // the field.
            if (state.expirationDateSectionNeedsUpdated) {
                presenter.turnOffExpirationDateSectionNeedsUpdated()
                if (state.expirationDateInvalidLabelVisibility == View.VISIBLE) {
                    binding.expirationLabel.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.experience_red
                        )
                    )
                    binding.expirationValue.post {
                        binding.expirationValue.requestFocus()
                    }
                } else {
                    binding.expirationLabel.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.gray600
                        )
                    )
                }
            }
            // Email
            binding.emailWrongLabel.visibility = state.emailInvalidLabelVisibility
            // Same one-shot pattern for email: red label and refocus when invalid, gray otherwise.
            if (state.emailSectionNeedsUpdated) {
                presenter.turnOffEmailSectionNeedsUpdated()
                if (state.emailInvalidLabelVisibility == View.VISIBLE) {
                    binding.emailLabel.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.experience_red
                        )
                    )
                    binding.emailValue.post {
                        binding.emailValue.requestFocus()
                    }
                } else {
                    binding.emailLabel.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.gray600
                        )
                    )
                }
            }
            // Zip Code
            binding.zipCodeWrongLabel.visibility = state.zipCodeInvalidLabelVisibility
            // Same one-shot pattern for the zip code.
            if (state.zipCodeSectionNeedsUpdated) {
                presenter.turnOffZipCodeSectionNeedsUpdated()
                if (state.zipCodeInvalidLabelVisibility == View.VISIBLE) {
                    binding.zipCodeLabel.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.experience_red
                        )
                    )
                    binding.zipCodeValue.post {
                        binding.zipCodeValue.requestFocus()
                    }
                } else {
                    binding.zipCodeLabel.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.gray600
                        )
                    )
                }
            }
            // Loader
            binding.purchasingSpinner.visibility = state.loaderVisibility
        }
    }

    override fun completePurchaseWithStripe(
        clientSecret: String,
        params: PaymentMethodCreateParams
    ) {
        Analytics.track("dates_pay_method_added")
        // The confirmation both attaches the new card to the intent and saves the payment method
        // for on-session use later.
        val confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
            paymentMethodCreateParams = params,
            clientSecret = clientSecret,
            savePaymentMethod = true,
            setupFutureUsage = ConfirmPaymentIntentParams.SetupFutureUsage.OnSession
        )

        // The counter is reset before confirming, because the result of this confirmation is what
        // can start a new polling loop.
        retrievePaymentIntentCount = 0
        // Passing the fragment sends the SDK result to onActivityResult above.
        stripe?.confirmPayment(this, confirmParams)
    }

    /**
     * Delegates to the containing activity. It returns null when that activity is unset or the
     * fragment is detached.
     */
    override fun getPurchaseDateBody(paymentMethodId: String?): PurchaseDateBody? =
        if (::containingActivity.isInitialized && isAdded) {
            containingActivity.getPurchaseDateBody(paymentMethodId)
        } else {
            null
        }

    override fun getSupportModal(
        title: String?,
        message: String?,
        messageId: Int?,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?,
    ): AlertDialog? {
        // Needs a context to build the dialog. Without one, the error code and message are only
        // logged and null is returned, so the caller shows nothing.
        return context?.let {
            // Falls back to an empty user when getUser has not called back yet.
            val currentUser = if (::user.isInitialized) user else getEmptySimpleUser()
            val supportRequest = SupportRequest(
                title,
                message,
                messageId,
                it,
                dismissCallback,
                melviNiaHandler,
                currentUser,
                getListOfDatesFAQArticleIds(),
                childFragmentManager,
                premiumHandler.isPremium(),
                errorCode,
                errorMessage = errorMessage,
            )
            getSupportDialog(supportRequest)
        } ?: run {
            Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
            null
        }
    }
}
