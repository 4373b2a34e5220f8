/*
 * Drives an add-card checkout form by keeping one immutable State, replacing it with a copy on
 * every text change or validation and pushing each new copy to the View only between onStart and
 * onStop. The card number, MM/YY expiry and email checks set an error-label visibility and a
 * needs-updated flag, and the matching turnOff methods clear that flag. onCheckout runs the
 * checks, asks the View for a purchase body, and then asks the repository for a payment intent on
 * the IO scheduler. A success reply becomes Stripe card parameters handed back to the View, while
 * every failure path clears isCheckingOut and hides the loaders before showing an alert dialog.
 */
package com.prilaren.experiences.checkout.pay.addCard

import android.content.SharedPreferences
import android.view.View.GONE
import android.view.View.VISIBLE

import com.fasterxml.jackson.databind.ObjectMapper
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.UserInfoValidation
import com.prilaren.experiences.supportingFiles.dataObjects.PurchaseDateBody
import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.extensions.validateCreditCardFormat
import com.prilaren.dates.datessdk.getCreditCardError
import com.prilaren.helper.mutualcommonandnetworking.dataModels.ErrorResponseModel
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.rx.AppSchedulers
import com.prilaren.util.ResourceProvider
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams

import io.reactivex.Single

import java.io.IOException
import java.util.Calendar
import java.util.Date

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * Dependencies arrive through the injected constructor, and the presenter only reads strings from
 * res and talks to the screen through view.
 */
class AddCardPresenter @Inject constructor(
        private val view: AddCardPresenter.View,
        private val repo: ExperiencesRepository,
        private val pref: SharedPreferences,
        private val res: ResourceProvider,
        @Named("user_id") val userId: Long) {

    // Lifecycle
    var started = false

    // Stripe
    var paymentIntentId = ""
    /**
     * Both fields start empty and are overwritten only by a successful createPaymentIntent reply
     * whose matching field is non-null, so an earlier value can survive a later reply.
     */
    var clientSecret = ""

    // Checkout
    var isCheckingOut = false

    // State
    var state: AddCardPresenter.State = AddCardPresenter.State()
        set(value) {
            // The new state is always stored, even while stopped, so nothing typed is lost.
            field = value

            // onStart does not push the current state, so the View first sees it on the next
            // assignment after starting.
            if (started) {
                view.updateState(value)
            }
        }

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
    }

    // Credit Card Number

    fun validateCardNumber(): Boolean {
        // Only the second component of the result is used, as the validity flag.
        val creditCardNumberResult = state.cardNumber.validateCreditCardFormat()
        if (!creditCardNumberResult.second) {
            // Both branches set the needs-updated flag, so the section is redrawn whether the
            // label is being shown or hidden.
            this.state = this.state.copy(
                    cardNumberInvalidLabelVisibility = VISIBLE,
                    cardNumberSectionNeedsUpdated = true)
        } else {
            this.state = this.state.copy(
                    cardNumberInvalidLabelVisibility = GONE,
                    cardNumberSectionNeedsUpdated = true)
        }

        return creditCardNumberResult.second
    }

    fun turnOffCardNumberSectionNeedsUpdated() {
        this.state = this.state.copy(
                cardNumberSectionNeedsUpdated = false)
    }

    fun onCreditCardNumberChanged(creditCardNumber: String) {
        // Spaces are stripped so formatted input such as "4242 4242" is stored and validated as
        // "42424242".
        val creditCardString = creditCardNumber.replace(" ", "")
        this.state = this.state.copy(cardNumber = creditCardString)
    }

    // Expiration Date

    fun validateExpirationDate(): Boolean {
        // The && short-circuits, so the date comparison, which calls toInt, only runs once the
        // regex has confirmed two digit pairs, and input such as "ab/cd" never reaches it.
        val isExpirationDateValid = isExpirationMonthValid() && isExpirationDateValid()

        if (!isExpirationDateValid) {
            state = state.copy(
                    expirationDateInvalidLabelVisibility = VISIBLE,
                    expirationDateSectionNeedsUpdated = true)
        } else {
            state = state.copy(
                    expirationDateInvalidLabelVisibility = GONE,
                    expirationDateSectionNeedsUpdated = true)
        }

        return isExpirationDateValid
    }

    /**
     * matches() must cover the whole string, so "1/25", "00/25", "13/25" and "01/255" are all
     * rejected.
     */
    private fun isExpirationMonthValid(): Boolean {
        // Expiration date should follow the MM/YY format
        return Regex("(?:0[1-9]|1[0-2])/[0-9]{2}").matches(state.expirationDate)
    }

    /**
     * Worked example in March 2025: currentMonth is 3 and the two-digit year is 25, so "02/25"
     * fails, "03/25" passes because the current month still counts, and "01/26" passes.
     */
    private fun isExpirationDateValid(): Boolean {
        // Expiration Date should be either the present or the future
        val dateNow = Date()
        val calendarNow = Calendar.getInstance()
        calendarNow.time = dateNow
        val currentYear = calendarNow.get(Calendar.YEAR)
        // Calendar months are zero-based, the entered month is not
        val currentMonth = calendarNow.get(Calendar.MONTH) + 1

        val expirationDate = this.state.expirationDate
        val dateComponents = expirationDate.split("/")
        // A string without exactly one slash falls through to false.
        if (dateComponents.size == 2) {
            val expirationMonth = dateComponents[0].toInt()
            val expirationYear = dateComponents[1].toInt()

            // Get the 2 digit equivalent of the current year
            val twoDigitCurrentYear = currentYear % 100

            // Only two-digit years are compared, so an entered year is always read as belonging to
            // the current century.
            return if (expirationYear < twoDigitCurrentYear) {
                // Expiration year is before the 2 digit current year
                false
            } else if (expirationMonth < currentMonth && expirationYear == twoDigitCurrentYear) {
                // Expiration month is before the current month of the current year
                false
            } else {
                true
            }
        }

        return false
    }

    fun turnOffExpirationDateSectionNeedsUpdated() {
        this.state = this.state.copy(
                expirationDateSectionNeedsUpdated = false)
    }

    fun onExpirationDateChanged(expirationString: String) {
        this.state = this.state.copy(expirationDate = expirationString)

        // Only a full "MM/YY" of five characters is validated, so partial input is stored silently
        // and any label shown earlier stays as it was.
        if (expirationString.length == 5) {
            val isExpirationVaild = validateExpirationDate()

            if (isExpirationVaild) {
                val dateComponents = expirationString.split("/")
                val expirationMonth = dateComponents[0].toInt()
                // "07/28" yields month 7 and year 2028. An invalid date leaves expirationMonth and
                // expirationYear at their previous values.
                val expirationYear = dateComponents[1].toInt() + 2000

                this.state = this.state.copy(
                        expirationDate = expirationString,
                        expirationMonth = expirationMonth,
                        expirationYear = expirationYear)
            }
        }
    }

    // CVC

    fun onCVCChanged(cvc: String) {
        this.state = this.state.copy(cvc = cvc)
    }

    // Full Name

    fun onFullNameChanged(fullName: String) {
        this.state = this.state.copy(fullName = fullName)
    }

    // Email

    fun onEmailChanged(email: String) {
        this.state = this.state.copy(email = email)
    }

    fun validateEmail(): Boolean {
        val isEmailValid = UserInfoValidation.isValidEmail(this.state.email)

        if (!isEmailValid) {
            this.state = this.state.copy(
                    emailInvalidLabelVisibility = VISIBLE,
                    emailSectionNeedsUpdated = true)
        } else {
            this.state = this.state.copy(
                    emailInvalidLabelVisibility = GONE,
                    emailSectionNeedsUpdated = true)
        }

        return isEmailValid
    }

    fun turnOffEmailSectionNeedsUpdated() {
        this.state = this.state.copy(
                emailSectionNeedsUpdated = false)
    }

    // Checkout

    fun onCheckout() {
        // Validations stop at the first failing field
        if (!isCheckingOut && validateCardNumber() && validateExpirationDate() && validateEmail() && started) {
            // The flag is set before any asynchronous work, so further onCheckout calls are
            // ignored until a failure path clears it.
            isCheckingOut = true
            showPurchasingLoader()

            // No payment method id exists yet at this point, so null is passed.
            val purchaseDateBody = this.view.getPurchaseDateBody(null)

            if (purchaseDateBody != null) {
                // The loader is already showing here and stays up while the request runs.
                this.onCreatePaymentIntent(purchaseDateBody)
            } else {
                isCheckingOut = false
                hidePurchasingLoader()
                onPurchaseFailed("no_purchase_model", "purchase model is null")
            }
        }
    }

    private fun onCreatePaymentIntent(purchaseDateBody: PurchaseDateBody) {
        // The blocking repository call runs on the IO scheduler, and the result is delivered on
        // the UI scheduler. The returned subscription is not kept, so it is never disposed.
        Single.fromCallable {
            repo.createPaymentIntent(purchaseDateBody)
        }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe(
                        { response ->
                            when (response) {
                                is Response.Success -> {
                                    val createPaymentIntentResponse = response.data

                                    // A null id leaves paymentIntentId unchanged rather than
                                    // clearing it.
                                    createPaymentIntentResponse.paymentIntentId?.let {
                                        paymentIntentId = it
                                    }

                                    // The client secret is required, because without it the card
                                    // parameters are never built and the save-card failure dialog
                                    // is shown instead.
                                    createPaymentIntentResponse.clientSecret?.let {
                                        clientSecret = it

                                        val card = PaymentMethodCreateParams.Card.Builder()

                                        card.setCvc(state.cvc)
                                        // Month and year come from the parse in
                                        // onExpirationDateChanged, not from the validation done in
                                        // onCheckout.
                                        card.setExpiryMonth(state.expirationMonth)
                                        card.setExpiryYear(state.expirationYear)
                                        card.setNumber(state.cardNumber)

                                        val billingDetails = PaymentMethod.BillingDetails.Builder()

                                        billingDetails.setEmail(state.email)
                                        billingDetails.setName(state.fullName)

                                        val params = PaymentMethodCreateParams.create(card.build(), billingDetails.build())

                                        // If the screen stopped while the request was running, the
                                        // View is not called, and the new state is still kept.
                                        if (started) {
                                            view.completePurchaseWithStripe(clientSecret, params)
                                        }
                                    } ?: run {
                                        // Client Secret was null,
                                        isCheckingOut = false
                                        hidePurchasingLoader()
                                        onSavingCardFailed("client secret is null")
                                    }
                                }
                                is Response.Error.OtherError -> {
                                    // Server error that may carry an error body
                                    var errorResponse: ErrorResponseModel? = null

                                    // With no error body, errorResponse stays null and the generic
                                    // purchase-failed dialog is shown.
                                    if (response.errorBody != null) {
                                        try {
                                            val reader = ObjectMapper()
                                            // Jackson parses the error body into
                                            // ErrorResponseModel; on an IOException the stack
                                            // trace is printed and errorResponse stays null.
                                            errorResponse = reader.readValue(response.errorBody, ErrorResponseModel::class.java)

                                            Timber.e("Credit Card Error: \nCode: ${errorResponse.code} \nStatus Text:  ${errorResponse.status_text} \nMessage: ${errorResponse.message}")
                                        } catch (e: IOException) {
                                            e.printStackTrace()
                                        }

                                    }

                                    isCheckingOut = false
                                    hidePurchasingLoader()
                                    // The parsed code decides the dialog in onPurchaseFailed, for
                                    // example "sold_out".
                                    onPurchaseFailed(errorResponse?.code, errorResponse?.message)
                                }
                                else -> {
                                    // All other errors are handled alike
                                    isCheckingOut = false
                                    hidePurchasingLoader()
                                    // Every other Response case gets the generic dialog, with no
                                    // code or message.
                                    onPurchaseFailed(null, null)
                                }
                            }
                        },
                        { error ->
                            isCheckingOut = false
                            hidePurchasingLoader()
                            onPurchaseFailed(null, null)
                            Timber.e(error)
                        })
    }

    /**
     * The id comes from the argument, not from the paymentIntentId field.
     */
    fun cancelPaymentIntent(paymentIntentId: String) {
        Single.fromCallable {
            // The cancel is fire-and-forget: the result is not observed and an error is only logged.
            this.repo.cancelPaymentIntent(paymentIntentId)
        }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ }, { e -> Timber.e(e) })
    }

    fun showLoader() {
        state = state.copy(loaderVisibility = VISIBLE)
    }

    fun hideLoader() {
        state = state.copy(loaderVisibility = GONE)
    }

    /**
     * Two assignments happen here, so a started View receives two updates: the loader first, then
     * the purchasing indicator.
     */
    private fun showPurchasingLoader() {
        showLoader()
        state = state.copy(purchasingVisibility = VISIBLE)
    }

    /**
     * Used on every failure path of onCreatePaymentIntent, so both indicators go back to GONE
     * together.
     */
    fun hidePurchasingLoader() {
        hideLoader()
        state = state.copy(purchasingVisibility = GONE)
    }

    /**
     * The raw errorMessage is appended under the localized text, so "client secret is null" is
     * shown to the user as it is.
     */
    fun onSavingCardFailed(errorMessage: String) {
        state = state.copy(
                dialog = AlertDialog(
                        title    = res.getString(com.prilaren.R.string.notes_purchase_error_oops),
                        message  = "${res.getString(com.prilaren.R.string.saving_card_failed_message)}\n\nError: $errorMessage",
                        positiveText = res.getString(com.prilaren.R.string.ok),
                        positiveCallback = {
                            state = state.copy(dialog = null)
                        },
                        negativeText = null,
                        negativeCallback = null,
                        neutralText    = null,
                        neutralCallback  = null,
                        dismissCallback  = {
                            state = state.copy(dialog = null)
                        }))
    }

    /**
     * The title and message start with generic strings, and a non-null errorCode can replace them.
     */
    fun onPurchaseFailed(errorCode: String?, message: String?) {
        var messageString = res.getString(com.prilaren.R.string.purchase_failed_message)
        var titleString = res.getString(com.prilaren.R.string.unable_to_process_title)

        // A null code keeps both generic strings, and so does a failed body parse.
        if (errorCode != null) {
            when (errorCode) {
                "sold_out" -> {
                    // "sold_out" is the only code that also replaces the title.
                    titleString = res.getString(com.prilaren.R.string.sold_out)
                    messageString = res.getString(com.prilaren.R.string.sold_out_message)
                }
                else -> {
                    // Any other code keeps the generic title, and getCreditCardError receives the
                    // message, or "" when it is null, followed by the if-issue-persists line.
                    messageString = "${getCreditCardError(errorCode, res, message ?: "")}\n${res.getString(com.prilaren.R.string.if_issue_persists)}"
                }
            }
        }

        // Both the OK button and dismissal set dialog back to null, so the same dialog is not
        // shown again on the next state update.
        state = state.copy(
                dialog = AlertDialog(
                        title    = titleString,
                        message  = messageString,
                        positiveText = res.getString(com.prilaren.R.string.ok),
                        positiveCallback = {
                            state = state.copy(dialog = null)
                        },
                        negativeText = null,
                        negativeCallback = null,
                        neutralText    = null,
                        neutralCallback  = null,
                        dismissCallback  = {
                            state = state.copy(dialog = null)
                        }))
    }


    /**
     * The visibility fields hold android.view.View constants and default to GONE, while
     * expirationMonth and expirationYear stay 0 until a valid five-character date has been
     * entered.
     */
    data class State(
            val dialog: Dialog? = null,
            val loaderVisibility: Int = GONE,
            val purchasingVisibility: Int = GONE,
            val cardNumberInvalidLabelVisibility: Int = GONE,
            val cardNumberSectionNeedsUpdated: Boolean = false,
            val expirationDateInvalidLabelVisibility: Int = GONE,
            val expirationDateSectionNeedsUpdated: Boolean = false,
            val emailInvalidLabelVisibility: Int = GONE,
            val emailSectionNeedsUpdated: Boolean = false,
            val cardNumber: String = "",
            val expirationDate: String = "",
            val expirationMonth: Int = 0,
            val expirationYear: Int = 0,
            val cvc: String = "",
            val fullName: String = "",
            val email: String = ""
    )

    /**
     * Implemented by the screen, which renders each pushed State, supplies the purchase body and
     * finishes the payment with Stripe.
     */
    interface View {
        fun updateState(state: AddCardPresenter.State)
        /**
         * A null return makes onCheckout fail with the "no_purchase_model" error code.
         */
        fun getPurchaseDateBody(paymentMethodId: String? = null): PurchaseDateBody?
        fun completePurchaseWithStripe(clientSecret: String, params: PaymentMethodCreateParams)
    }
}
