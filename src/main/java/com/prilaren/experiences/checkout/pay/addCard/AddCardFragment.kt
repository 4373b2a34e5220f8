/*
 * Collects card details for checkout. It sends each field edit and focus change to the injected
 * presenter and draws the presenter's State back onto the form. When the presenter calls
 * completePurchaseWithStripe, the Stripe SDK confirms the payment intent, and its result comes
 * back through onActivityResult. That result either reports success to the containing activity,
 * reports failure through the presenter, or starts polling the intent while it stays Processing.
 * The polling Handler and Runnable fields are shared by retrievePaymentIntent, the cancel button
 * and onDestroyView, and presenter.isCheckingOut is the flag each of them reads or clears to stop
 * the poll.
 */
package com.prilaren.experiences.checkout.pay.addCard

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
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.R
import com.prilaren.analytics.Analytics
import com.prilaren.databinding.FragmentAddOrEditCardBinding
import com.prilaren.experiences.supportingFiles.dataObjects.PurchaseDateBody
import com.prilaren.extensions.makeCreditCardField
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.ui.SimpleTextWatcher
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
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

class AddCardFragment : Fragment(), AddCardPresenter.View {
    @Inject
    lateinit var presenter: AddCardPresenter
    @Inject
    lateinit var applicationContext: Context
    /**
     * Stays null until onCreateView builds it; every use goes through ?., so a call that comes
     * before then does nothing.
     */
    private var stripe: Stripe? = null
    lateinit var binding: FragmentAddOrEditCardBinding
    /**
     * Assigned in onAttach only when the host implements PayWithCardInteractor. Otherwise it stays
     * uninitialized, which is why onPurchaseSuccess and getPurchaseDateBody check isInitialized
     * before using it.
     */
    lateinit var containingActivity: PayWithCardInteractor
    /**
     * Replaced with a new Handler on each poll attempt, so only the latest handler and runnable
     * are held for cancelling.
     */
    private var retrievePaymentIntentHandler: Handler? = null
    /**
     * Counts poll attempts. onActivityResult resets it to 0 before the first attempt.
     */
    private var retrievePaymentIntentCount: Int = 0
    private var retreivePaymentIntentRunnable: Runnable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection must run before the setup calls below, because the listeners and the Stripe
        // instance read presenter and applicationContext.
        AndroidSupportInjection.inject(this)

        binding = FragmentAddOrEditCardBinding.inflate(inflater, container, false)

        setupClickListeners()
        setupFocusChangeListeners()
        setupTextChangeListeners()
        setupEditorListeners()

        // Every field starts with a dark gray underline. The focus listeners switch it to pink
        // while the field is focused and back to gray when focus leaves.
        styleEditTextUnderline(binding.cardNumberValue, ContextCompat.getColor(binding.root.context, R.color.dark_gray))
        styleEditTextUnderline(binding.expirationValue, ContextCompat.getColor(binding.root.context, R.color.dark_gray))
        styleEditTextUnderline(binding.cvvValue, ContextCompat.getColor(binding.root.context, R.color.dark_gray))
        styleEditTextUnderline(binding.fullNameValue, ContextCompat.getColor(binding.root.context, R.color.dark_gray))
        styleEditTextUnderline(binding.emailValue, ContextCompat.getColor(binding.root.context, R.color.dark_gray))
        // The other fields handle their Next action in setupEditorListeners; the card number field
        // only gets the Next action set here.
        binding.cardNumberValue.imeOptions = EditorInfo.IME_ACTION_NEXT

        // The client is built with the publishable key that PaymentConfiguration holds for the
        // application context.
        stripe = Stripe(applicationContext, PaymentConfiguration.getInstance(applicationContext).publishableKey)

        return binding.root
    }

    override fun onAttach(context: Context) {
        // If the host does not implement the interactor, the field is left unset rather than
        // throwing.
        if (context is PayWithCardInteractor) {
            this.containingActivity = context
        }

        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // Removes a poll that is scheduled but has not yet run, so it cannot touch the binding
        // after the view is gone. A retrieval already sent to Stripe is not affected by this.
        retreivePaymentIntentRunnable?.let { retrievePaymentIntentHandler?.removeCallbacks(it) }
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The SDK delivers the outcome of the confirmPayment call started in
        // completePurchaseWithStripe here. Succeeded finishes the purchase, Processing starts
        // polling, and any other status is treated as a failure.
        stripe?.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                val paymentIntent = result.intent
                val status = paymentIntent.status
                when (status) {
                    StripeIntent.Status.Succeeded -> {
                        handleAddCardPurchaseSuccess()
                    }
                    StripeIntent.Status.Processing -> {
                        // Resetting to 0 means the first retrievePaymentIntent call counts as
                        // attempt 1, so each confirmation gets a full polling budget.
                        retrievePaymentIntentCount = 0
                        retrievePaymentIntent()
                    }
                    else -> {
                        // For example, a status such as RequiresPaymentMethod lands here and is
                        // reported using the intent's last error.
                        handleConfirmPaymentFail(paymentIntent)
                    }
                }
            }

            override fun onError(e: Exception) {
                // A transport or SDK error, not a declined payment: the intent is cancelled and
                // the message is shown through the presenter.
                handleConfirmPaymentOnError(e)
            }
        })
    }

    // Setup

    private fun setupClickListeners() {
        binding.editCardCheckoutButton.setOnClickListener {
            Analytics.track("checkout_date_clicked")
            // Checkout is handed to the presenter, which drives validation and the purchase
            // through this fragment's View methods.
            presenter.onCheckout()
        }

        binding.poweredByStripe.setOnClickListener {
            // openUrl returns false when the link cannot be opened, and only then is the toast
            // shown.
            if (!openUrl(requireContext(), "https://stripe.com", "stripe_website_visited")) {
                showCantOpenLinkError()
            }
        }

        binding.cancelPurchase.setOnClickListener {
            // Removes the latest scheduled poll before clearing isCheckingOut. Clearing the flag
            // also makes any retrieval callback already in flight return early, unless that
            // callback reports Succeeded.
            if (retreivePaymentIntentRunnable != null && retrievePaymentIntentHandler != null) {
                retrievePaymentIntentHandler!!.removeCallbacks(retreivePaymentIntentRunnable!!)
            }

            presenter.isCheckingOut = false
            // Cancels whatever intent id the presenter currently holds, then drops the loader and
            // the cancel button.
            presenter.cancelPaymentIntent(presenter.paymentIntentId)
            presenter.hidePurchasingLoader()

            hideProcessingGroup()
        }
    }

    /**
     * Both analytics events are sent before the host is told. The host is only told if it is
     * attached and implements the interactor.
     */
    internal fun handleAddCardPurchaseSuccess() {
        Analytics.track("date_pay_method_added")
        Analytics.track("date_purchased")

        onPurchaseSuccess()
    }

    /**
     * When Stripe supplies an error with a code, the presenter gets the code and message and the
     * intent is not cancelled here. Without a code, the intent is cancelled and the message, or an
     * empty string, is reported as a card-saving failure.
     */
    internal fun handleConfirmPaymentFail(paymentIntent: PaymentIntent) {
        val error = paymentIntent.lastPaymentError
        val errorCode = error?.code
        if (error != null && errorCode != null) {
            presenter.onPurchaseFailed(errorCode, error.message)
        } else {
            presenter.cancelPaymentIntent(presenter.paymentIntentId)
            presenter.onSavingCardFailed(paymentIntent.lastPaymentError?.message ?: "")
        }

        // Runs on both branches, so the loader never stays up after a failed confirmation.
        presenter.hidePurchasingLoader()
    }

    internal fun handleConfirmPaymentOnError(e: Exception) {
        // Used both for the error callback in onActivityResult and for errors during polling. In
        // both cases it cancels the intent before reporting.
        presenter.cancelPaymentIntent(presenter.paymentIntentId)
        presenter.onSavingCardFailed(e.message ?: "")

        presenter.hidePurchasingLoader()
    }

    // Polls the payment intent every 2 seconds while it is still processing, giving up after too many tries
    internal fun retrievePaymentIntent() {
        // Each call counts one attempt. The first call comes from onActivityResult, which resets
        // the counter, and every later Processing result calls again. Calls 1 to 11 each
        // schedule a retrieval 2000 ms out, and call 12 gives up, so the poll lasts about 22
        // seconds. It also stops as soon as isCheckingOut is false, which the cancel button sets.
        retrievePaymentIntentCount++
        if (!presenter.isCheckingOut || retrievePaymentIntentCount > 11) {
            // Reached either after the attempt limit or once the cancel button has cleared
            // isCheckingOut. Both cases end the checkout, cancel the intent and report a
            // card-saving failure.
            presenter.isCheckingOut = false
            hideProcessingGroup()

            presenter.cancelPaymentIntent(presenter.paymentIntentId)
            presenter.onSavingCardFailed("Have retried 10 times, payment still processing, so we're canceling the purchase")

            presenter.hidePurchasingLoader()
        } else {
            // Each scheduled attempt shows the Processing label text and the cancel button. The
            // label's visibility itself comes from updateState.
            showProcessingGroup()

            // A fresh Handler and Runnable are stored on every attempt, so the cancel button and
            // onDestroyView always remove the most recently scheduled one.
            retrievePaymentIntentHandler = Handler(Looper.getMainLooper())
            retreivePaymentIntentRunnable = object : Runnable {
                override fun run() {
                    // Fetches the current intent using the presenter's client secret. The result
                    // decides whether to finish, poll again or fail.
                    stripe?.retrievePaymentIntent(presenter.clientSecret, callback = object : ApiResultCallback<PaymentIntent> {
                        override fun onSuccess(stripeAPIResult: PaymentIntent) {
                            // After a cancel, results are ignored unless the payment actually
                            // succeeded. A charge that went through is still reported as a
                            // purchase success.
                            if (!presenter.isCheckingOut && stripeAPIResult.status != StripeIntent.Status.Succeeded) return
                            when (stripeAPIResult.status) {
                                StripeIntent.Status.Succeeded -> {
                                    hideProcessingGroup()

                                    handleAddCardPurchaseSuccess()
                                }
                                StripeIntent.Status.Processing -> {
                                    Timber.i("retrievePaymentIntent got status " + stripeAPIResult.status)
                                    // Polls again; the next call increments the counter, so this
                                    // path is bounded by the attempt limit.
                                    retrievePaymentIntent()
                                }
                                else -> {
                                    hideProcessingGroup()
                                    handleConfirmPaymentFail(stripeAPIResult)
                                }
                            }
                        }

                        override fun onError(e: Exception) {
                            // Errors that arrive after the user cancelled are dropped, because the
                            // cancel path has already cancelled the intent and hidden the loader.
                            if (!presenter.isCheckingOut) return
                            hideProcessingGroup()
                            handleConfirmPaymentOnError(e)
                            Timber.e("error retrieving PaymentIntent while processing " + e.message)
                        }
                    })
                }
            }
            // The first retrieval runs 2000 ms after scheduling, not immediately.
            retrievePaymentIntentHandler?.postDelayed(retreivePaymentIntentRunnable!!, 2000)
        }
    }

    private fun showProcessingGroup() {
        binding.purchasingLabel.text = resources.getString(R.string.processing)
        binding.cancelPurchase.visibility = View.VISIBLE
    }

    internal fun hideProcessingGroup() {
        // Hides only the cancel button. The spinner and label visibility are set from the
        // presenter's State in updateState.
        binding.cancelPurchase.visibility = View.GONE
    }

    private fun showCantOpenLinkError() {
        Toast.makeText(requireContext(), getString(R.string.cant_open_url_error), Toast.LENGTH_LONG).show()
    }

    private fun setupTextChangeListeners() {
        // The card field's formatting comes from makeCreditCardField, and each change is forwarded
        // to the presenter.
        binding.cardNumberValue.makeCreditCardField { s -> presenter.onCreditCardNumberChanged(s) }

        // Formats the expiration as MM/YY while typing. Each branch inspects where the edit
        // happened and may call setText. The setText call reruns this watcher with start 0 and the
        // whole text as count, and that matches no branch once the text is longer than one
        // character, so there is no loop.
        binding.expirationValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
                // First character typed into an empty field. A digit from 2 to 9 can only be a
                // one-digit month, so typing 4 becomes "04/". A 0 or 1 is left alone because
                // months 01 to 12 need a second digit.
                if (start == 0 && start + count == 1) {
                    val str = p0.toString()

                    if (str.matches(Regex("\\d"))) {
                        val month = str.toInt()
                        if (month != 0 && month in 2..9) {
                            binding.expirationValue.setText("0$month/")
                        }
                    }
                } else if (start == 1 && start + count == 2) {
                    // Second character typed. For example, "1" then "2" gives "12", which becomes
                    // "12/".
                    if (p0 != null) {
                        if (!p0.contains('/')) {
                            binding.expirationValue.setText("$p0/")
                        }
                    }
                } else if (start == 2 && start + count == 3) {
                    if (p0 != null) {
                        // Third character typed into text with no slash, for example after the
                        // slash was deleted. "123" becomes "12/3".
                        if (!p0.contains('/')) {
                            //insert the slash between month and year
                            val str = p0.toString()
                            val charArray = str.toCharArray()

                            if (charArray.size == 3) {
                                val newStr = "${charArray[0]}${charArray[1]}/${charArray[2]}"

                                binding.expirationValue.setText(newStr)
                            }
                        }
                    }
                } else if (start == 3 && start - before == 2) {
                    // One character deleted at index 3. For example, deleting the "3" from "12/3"
                    // leaves "12/", which is trimmed to "12" so the next digit typed reinserts the
                    // slash.
                    if (p0 != null) {
                        if (p0.contains('/')) {
                            //remove the slash when deleting back to the month
                            var newStr = p0.toString()
                            newStr = newStr.replace("/", "")

                            binding.expirationValue.setText(newStr)
                        }
                    }
                }

                // setText moves the cursor, so it is put back at the end and typing continues
                // after any inserted zero or slash.
                binding.expirationValue.text?.let {
                    binding.expirationValue.setSelection(it.length)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                // The presenter receives the text after any reformatting above.
                presenter.onExpirationDateChanged(p0.toString())
            }
        })

        binding.cvvValue.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: String) {
                presenter.onCVCChanged(s)
            }
        })

        binding.fullNameValue.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: String) {
                presenter.onFullNameChanged(s)
            }
        })

        binding.emailValue.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: String) {
                presenter.onEmailChanged(s)
            }
        })
    }

    private fun setupFocusChangeListeners() {
        // Leaving the card number field triggers validation, but only when it is not empty.
        // Expiration and email do the same; CVV and name are never validated on blur.
        binding.cardNumberValue.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                styleEditTextUnderline(binding.cardNumberValue, ContextCompat.getColor(binding.root.context, R.color.pink))
            } else {
                styleEditTextUnderline(binding.cardNumberValue, ContextCompat.getColor(binding.root.context, R.color.dark_gray))

                val cardNumberText = binding.cardNumberValue.text.toString()
                if (cardNumberText.isNotEmpty()) {
                    presenter.validateCardNumber()
                }
            }
        }

        binding.expirationValue.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                styleEditTextUnderline(binding.expirationValue, ContextCompat.getColor(binding.root.context, R.color.pink))
            } else {
                styleEditTextUnderline(binding.expirationValue, ContextCompat.getColor(binding.root.context, R.color.dark_gray))

                val expirationDateText = binding.expirationValue.text.toString()
                if (expirationDateText.isNotEmpty()) {
                    presenter.validateExpirationDate()
                }
            }
        }

        binding.cvvValue.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                styleEditTextUnderline(binding.cvvValue, ContextCompat.getColor(binding.root.context, R.color.pink))
            } else {
                styleEditTextUnderline(binding.cvvValue, ContextCompat.getColor(binding.root.context, R.color.dark_gray))
            }
        }

        binding.fullNameValue.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                styleEditTextUnderline(binding.fullNameValue, ContextCompat.getColor(binding.root.context, R.color.pink))
            } else {
                styleEditTextUnderline(binding.fullNameValue, ContextCompat.getColor(binding.root.context, R.color.dark_gray))
            }
        }

        binding.emailValue.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                styleEditTextUnderline(binding.emailValue, ContextCompat.getColor(binding.root.context, R.color.pink))

            } else {
                styleEditTextUnderline(binding.emailValue, ContextCompat.getColor(binding.root.context, R.color.dark_gray))

                val emailText = binding.emailValue.text.toString()
                if (emailText.isNotEmpty()) {
                    presenter.validateEmail()
                }
            }
        }
    }

    private fun setupEditorListeners() {
        // Next clears focus from every field, then posts the requestFocus so it runs after the
        // current editor action finishes. Returning false reports the action as not consumed.
        binding.expirationValue.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.expirationValue.clearFocus()
                binding.cvvValue.clearFocus()
                binding.fullNameValue.clearFocus()
                binding.emailValue.clearFocus()

                binding.cvvValue.post {
                    binding.cvvValue.requestFocus()
                }
            }

            return@setOnEditorActionListener false
        }

        // Same pattern as the expiration field, moving from CVV to the name field.
        binding.cvvValue.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.expirationValue.clearFocus()
                binding.cvvValue.clearFocus()
                binding.fullNameValue.clearFocus()
                binding.emailValue.clearFocus()

                binding.fullNameValue.post {
                    binding.fullNameValue.requestFocus()
                }
            }

            return@setOnEditorActionListener false
        }

        // Same pattern again, moving from the name field to email. The email field sets no editor
        // listener.
        binding.fullNameValue.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.expirationValue.clearFocus()
                binding.cvvValue.clearFocus()
                binding.fullNameValue.clearFocus()
                binding.emailValue.clearFocus()

                binding.emailValue.post {
                    binding.emailValue.requestFocus()
                }
            }

            return@setOnEditorActionListener false
        }
    }

    // View

    internal fun showAlertDialog(dialog: AlertDialog) {
        // Does nothing when the fragment has no activity, and skips showing the dialog while the
        // activity is finishing.
        activity?.let {
            val builder = getAlertDialogBuilder(it, dialog)
            if (!it.isFinishing) {
                builder.show()
            }
        }
    }

    private fun onPurchaseSuccess() {
        // Guards against an unset host and a detached fragment, so a late poll result does not
        // reach a host that has gone.
        if (::containingActivity.isInitialized && isAdded) {
            containingActivity.onPurchaseSuccess()
        }
    }

    /**
     * May be called from any thread, so all view work is moved to the UI thread. Nothing happens
     * while the fragment is detached.
     */
    override fun updateState(state: AddCardPresenter.State) {
        activity?.let {
            it.runOnUiThread(object: Runnable {
                override fun run() {
                    // The is-check also skips a null dialog, so a State without a dialog changes
                    // only the fields below.
                    if (state.dialog is AlertDialog) {
                        showAlertDialog(state.dialog)
                    }

                    //Credit card number
                    binding.cardNumberWrongLabel.visibility = state.cardNumberInvalidLabelVisibility

                    // The NeedsUpdated flag works once per validation. It is cleared through the
                    // presenter first, so the label colour and focus change happen once while the
                    // visibility above is reapplied on every State.
                    if (state.cardNumberSectionNeedsUpdated) {
                        presenter.turnOffCardNumberSectionNeedsUpdated()

                        //If invalid, highlight the label and move focus back to the field
                        if (state.cardNumberInvalidLabelVisibility == View.VISIBLE) {
                            binding.cardNumberLabel.setTextColor(ContextCompat.getColor(binding.root.context, R.color.pink))

                            // Posted so focus moves after the current layout pass. Every other
                            // field is cleared first, so the card number field ends up with focus.
                            binding.cardNumberValue.post {
                                binding.expirationValue.clearFocus()
                                binding.cvvValue.clearFocus()
                                binding.fullNameValue.clearFocus()
                                binding.emailValue.clearFocus()

                                binding.cardNumberValue.requestFocus()

                                // Resets the expiration underline to gray after the other fields
                                // lose focus.
                                styleEditTextUnderline(binding.expirationValue, ContextCompat.getColor(binding.root.context, R.color.dark_gray))
                            }
                        } else {
                            binding.cardNumberLabel.setTextColor(ContextCompat.getColor(binding.root.context, R.color.v3_grey))
                        }
                    }

                    //Expiration date
                    binding.expirationWrongLabel.visibility = state.expirationDateInvalidLabelVisibility

                    if (state.expirationDateSectionNeedsUpdated) {
                        presenter.turnOffExpirationDateSectionNeedsUpdated()

                        //If invalid, highlight the label and move focus back to the field
                        if (state.expirationDateInvalidLabelVisibility == View.VISIBLE) {
                            binding.expirationLabel.setTextColor(ContextCompat.getColor(binding.root.context, R.color.pink))

                            // Posted for the same reason as the card number case, returning focus
                            // to an invalid expiration field.
                            binding.expirationValue.post { binding.expirationValue.requestFocus() }
                        } else {
                            binding.expirationLabel.setTextColor(ContextCompat.getColor(binding.root.context, R.color.v3_grey))
                        }
                    }

                    //Email
                    binding.emailWrongLabel.visibility = state.emailInvalidLabelVisibility
                    if (state.emailSectionNeedsUpdated) {
                        presenter.turnOffEmailSectionNeedsUpdated()

                        //If invalid, highlight the label and move focus back to the field
                        if (state.emailInvalidLabelVisibility == View.VISIBLE) {
                            binding.emailLabel.setTextColor(ContextCompat.getColor(binding.root.context, R.color.pink))

                            // Returns focus to an invalid email field after the current pass, just
                            // as the card number and expiration cases do.
                            binding.emailValue.post { binding.emailValue.requestFocus() }
                        } else {
                            binding.emailLabel.setTextColor(ContextCompat.getColor(binding.root.context, R.color.v3_grey))
                        }
                    }

                    //Purchasing group
                    binding.purchasingSpinner.visibility = state.loaderVisibility
                    // The spinner and label visibility both come directly from State, independent
                    // of the cancel button handled by the processing helpers.
                    binding.purchasingLabel.visibility = state.purchasingVisibility
                }
            })
        }
    }

    /**
     * Confirms the intent from the card parameters the presenter built. It asks Stripe to save the
     * payment method for on-session reuse, and the outcome returns through onActivityResult.
     */
    override fun completePurchaseWithStripe(clientSecret: String, params: PaymentMethodCreateParams) {
        Analytics.track("date_pay_method_added")

        val confirmParams = ConfirmPaymentIntentParams
            .createWithPaymentMethodCreateParams(params, clientSecret, savePaymentMethod = true, setupFutureUsage = ConfirmPaymentIntentParams.SetupFutureUsage.OnSession)

        stripe?.let {
            it.confirmPayment(this, confirmParams)
        }
    }

    /**
     * Returns null when the fragment is detached or the host does not implement the interactor;
     * otherwise the host builds the body for the given payment method id.
     */
    override fun getPurchaseDateBody(paymentMethodId: String?): PurchaseDateBody? {
        if (::containingActivity.isInitialized && isAdded) {
            return containingActivity.getPurchaseDateBody(paymentMethodId)
        }

        return null
    }
}
