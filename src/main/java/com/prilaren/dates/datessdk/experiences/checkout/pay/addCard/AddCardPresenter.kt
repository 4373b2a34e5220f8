/*
 * Drives an add-card checkout screen. Each input callback copies an immutable State with the new
 * value and validation flags, and the state setter pushes every copy to the View while the
 * presenter is started. On checkout it validates four sections, asks the View for a purchase body,
 * and creates a payment intent through the repository on the IO scheduler. On success it builds
 * Stripe card and billing parameters from State for the View, and on failure it maps server error
 * codes to dialogs kept in State. Separately, a user fetched at construction is patched with the
 * form's name and email when those were missing.
 */
package com.prilaren.dates.datessdk.experiences.checkout.pay.addCard

import android.content.SharedPreferences
import android.view.View.GONE
import android.view.View.VISIBLE
import com.fasterxml.jackson.databind.ObjectMapper
import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.getCreditCardError
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PurchaseDateBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.dates.datessdk.extensions.validateCreditCardFormat
import com.prilaren.helper.mutualcommonandnetworking.dataModels.ErrorResponseModel
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isValidEmail
import com.stripe.android.model.Address
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import org.json.JSONObject
import timber.log.Timber

/**
 * Built by injection; userId is the value bound under that name and is used once, in init, to load
 * the user.
 */
class AddCardPresenter  @Inject constructor (
    private val view: View,
    private val repo: ExperiencesRepository,
    private val pref: SharedPreferences,
    private val simpleUserInteractor: SimpleUserInteractor,
    private val res: ResourceProvider,
    @Named("user__id") val userId: String
) {
    /**
     * Every screen change funnels through this setter. While stopped, the latest State is kept but
     * not pushed, and onStart does not re-send it.
     */
    var state: State = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
            }
        }
    /**
     * Set before the payment-intent request and cleared on each failure path, so a second
     * onCheckout is ignored while a request is pending. A success with a client secret leaves it
     * true.
     */
    var isCheckingOut: Boolean = false
    /**
     * Gates calls into the view; only onStart and onStop toggle it.
     */
    var started = false
    /**
     * Filled from a successful payment-intent response; stays empty if the response has none.
     */
    var paymentIntentId = ""
    var clientSecret = ""
    /**
     * Null until the getUser callback runs; checkout skips the profile patch while it is null.
     */
    private var user: SimpleUser? = null
    private var shouldPatchUserInfoOnCheckout = false

    init {

        // Asynchronous lookup. If the first name, last name or email is null or empty, checkout
        // later writes the form's name and email back to this user.
        simpleUserInteractor.getUser(userId,
        {
            user = it
            if(it.firstName.isNullOrEmpty()||it.lastName.isNullOrEmpty()||it.email.isNullOrEmpty()) {
                shouldPatchUserInfoOnCheckout = true
            }

        })

    }

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
    }

    /**
     * The second element of the extension's pair is the validity flag. Either outcome raises
     * cardNumberSectionNeedsUpdated, which stays true until turnOffCardNumberSectionNeedsUpdated
     * is called.
     */
    fun validateCardNumber(): Boolean {
        val validateCreditCardFormat = state.cardNumber.validateCreditCardFormat()
        val valid = validateCreditCardFormat.second
        if (!valid)
            state = state.copy(cardNumberInvalidLabelVisibility = VISIBLE, cardNumberSectionNeedsUpdated = true)
        else
            state = state.copy(cardNumberInvalidLabelVisibility = GONE, cardNumberSectionNeedsUpdated = true)
        return valid
    }

    fun turnOffCardNumberSectionNeedsUpdated() {
        state = state.copy(cardNumberSectionNeedsUpdated = false)
    }

    fun onCreditCardNumberChanged(creditCardNumber: String) {
        // Spaces are stripped, so formatted input like "4242 4242" is stored as "42424242" for
        // both validation and the Stripe card params.
        val trimmed = creditCardNumber.replace(" ", "")
        state = state.copy(cardNumber = trimmed)
    }

    fun validateExpirationDate(): Boolean {
        // The regex check must run first. && short-circuits, so isExpirationDateValid only sees
        // MM/YY text whose parts toInt can parse.
        val valid: Boolean = isExpirationMonthValid() && isExpirationDateValid()
        if (!valid)
            state = state.copy(expirationDateInvalidLabelVisibility = VISIBLE, expirationDateSectionNeedsUpdated = true)
        else
            state = state.copy(expirationDateInvalidLabelVisibility = GONE, expirationDateSectionNeedsUpdated = true)
        return valid
    }

    private fun isExpirationMonthValid(): Boolean {
        // Accepts months 01 to 12, a slash, then exactly two digits; "1/25" and "13/25" fail.
        val regex = Regex("(?:0[1-9]|1[0-2])/[0-9]{2}")
        return regex.matches(state.expirationDate)
    }

    /**
     * Compares the entered two-digit year with the current year modulo 100. With current month 6
     * in a year ending in 24: "07/24" and "06/24" pass through the same-year branch, "05/25"
     * passes because its year is later, and "05/24" fails.
     */
    private fun isExpirationDateValid(): Boolean {
        val currentDate = Date()
        val cal = Calendar.getInstance()
        cal.time = currentDate
        val currentYear = cal[Calendar.YEAR]
        // Calendar.MONTH is zero-based, the entered month is 1-12
        val currentMonth = cal[Calendar.MONTH] + 1
        val split = state.expirationDate.split("/")
        // Text without exactly one slash is rejected.
        if (split.count() == 2) {
            val inputMonthString = split[0].toInt()
            val inputYearString = split[1].toInt()
            if ((inputYearString >= currentYear % 100 && inputMonthString >= currentMonth) || inputYearString > currentYear % 100)
                return true
        }
        return false
    }

    fun turnOffExpirationDateSectionNeedsUpdated() {
        state = state.copy(expirationDateSectionNeedsUpdated = false)
    }

    fun onExpirationDateChanged(expirationString: String) {
        state = state.copy(expirationDate = expirationString)
        // Only a complete five-character entry is validated, so the error label does not appear
        // while the user is still typing. When valid, the numeric month and four-digit year are
        // stored: "08/27" gives month 8 and year 2027. An invalid entry leaves the previous month
        // and year in State.
        if (expirationString.length == 5) {
            val valid = validateExpirationDate()
            if (valid) {
                val split = expirationString.split("/")
                val month = split[0].toInt()
                val year = split[1].toInt() + 2000
                state = state.copy(expirationDate = expirationString, expirationMonth = month, expirationYear = year)
            }
        }
    }

    fun onCVCChanged(cvc: String) {
        state = state.copy(cvc = cvc)
    }

    fun onFullNameChanged(fullName: String) {
        state = state.copy(fullName = fullName)
    }

    fun onEmailChanged(email: String) {
        state = state.copy(email = email)
    }

    fun validateEmail(): Boolean {
        val valid: Boolean = isValidEmail(state.email)
        if (!valid)
            state = state.copy(emailInvalidLabelVisibility = VISIBLE, emailSectionNeedsUpdated = true)
        else
            state = state.copy(emailInvalidLabelVisibility = GONE, emailSectionNeedsUpdated = true)
        return valid
    }

    fun turnOffEmailSectionNeedsUpdated() {
        state = state.copy(emailSectionNeedsUpdated = false)
    }

    /**
     * Unlike the other fields, the zip code is revalidated on every change, so clearing it shows
     * its error label at once.
     */
    fun onZipCodeChangedChanged(zipCode: String) {
        state = state.copy(zipCode = zipCode)
        validateZipCode()
    }

    fun validateZipCode(): Boolean {
        // Any non-empty text counts as valid; no format is checked.
        val valid: Boolean = state.zipCode.isNotEmpty()
        if (!valid)
            state = state.copy(zipCodeInvalidLabelVisibility = VISIBLE, zipCodeSectionNeedsUpdated = true)
        else
            state = state.copy(zipCodeInvalidLabelVisibility = GONE, zipCodeSectionNeedsUpdated = true)
        return valid
    }

    fun turnOffZipCodeSectionNeedsUpdated() {
        state = state.copy(zipCodeSectionNeedsUpdated = false)
    }

    fun onCheckout() {
        // The validators run in order and stop at the first failure, so on this attempt only that
        // section's label and update flag change.
        if(!isCheckingOut&&validateCardNumber()&&validateExpirationDate()&&validateEmail()&&validateZipCode()) {
            // When stopped, no payment is started, but the profile patch below still runs.
            if(started) {
                isCheckingOut = true
                showPurchasingLoader()

                // No payment method exists yet at this point. The card params are built only after
                // the intent returns a client secret.
                val paymentMethodId = null
                val purchaseBody = view.getPurchaseDateBody(paymentMethodId)

                if(purchaseBody != null) {
                    onCreatePaymentIntent(purchaseBody)
                } else {
                    // A missing body ends checkout here, so the flag and loader are reset before
                    // the failure dialog.
                    isCheckingOut = false
                    hidePurchasingLoader()
                    onPurchaseFailed("no_purchase_model", "purchase model is null")
                }
            }

            // Independent of the payment result, the patch fires as soon as validation passes.
            if(shouldPatchUserInfoOnCheckout&&user!=null) {
                user?.let { thisUser ->
                    val splitFullName = state.fullName.split(" ")
                    var firstName = ""
                    var lastName = ""
                    // The full name is split on single spaces. The first word becomes the first
                    // name and the rest are rejoined with spaces: "Ann Marie Lee" gives "Ann" and
                    // "Marie Lee", and a single word leaves lastName empty.
                    if(splitFullName.count()==2) {
                        firstName = splitFullName[0]
                        lastName = splitFullName[1]
                    } else {
                        splitFullName.forEachIndexed { index, s ->
                            if(index==0)
                                firstName = s
                            else
                                lastName += if(lastName.isEmpty())
                                    s
                                else " $s"
                        }
                    }

                    val updatedUser = thisUser.copy(firstName = firstName, lastName = lastName, email = state.email)
                    // Both outcomes are only logged, and a failed patch does not affect checkout.
                    simpleUserInteractor.updateUser(updatedUser,
                    {
                        Timber.i("phone user info patched up")
                    },
                    {
                        Timber.i("phone user info failed to patch up")
                    })
                }
            }

        }
    }

    private fun onCreatePaymentIntent(purchaseBody: PurchaseDateBody) {
        // fromCallable runs the blocking repository call on the IO scheduler and delivers its
        // Response on the UI scheduler, where State and the view are touched.
        Single.fromCallable { repo.createPaymentIntent(purchaseBody) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({
                    var errorResponseModel: ErrorResponseModel? = null
                    when(it) {
                        is Response.Success -> {
                            val responseBodyModel = it.data
                            responseBodyModel.paymentIntentId?.let { thisPaymentIntentId ->
                                this.paymentIntentId = thisPaymentIntentId
                            }
                            responseBodyModel.clientSecret?.let { thisClientSecret ->
                                this.clientSecret = thisClientSecret
                                // Card and billing details are read from State when the response
                                // arrives. The expiry is therefore whatever the last valid MM/YY
                                // entry set, and the address carries only the postal code.
                                val cardParams = PaymentMethodCreateParams.Card.Builder()
                                        .setCvc(state.cvc)
                                        .setExpiryMonth(state.expirationMonth)
                                        .setExpiryYear(state.expirationYear)
                                        .setNumber(state.cardNumber)
                                        .build()
                                val billingDetails = PaymentMethod.BillingDetails.Builder()
                                        .setEmail(state.email)
                                        .setName(state.fullName)
                                        .setAddress(Address.fromJson(JSONObject().put("postal_code", state.zipCode)))
                                        .build()
                                val params = PaymentMethodCreateParams.create(cardParams, billingDetails)
                                // The view receives the client secret and params only while
                                // started.
                                if (started) {
                                    view.completePurchaseWithStripe(thisClientSecret, params)
                                }
                            } ?: run {
                                // A success without a client secret cannot be completed, so it is
                                // handled as a failure with the generic add-card message.
                                isCheckingOut = false
                                hidePurchasingLoader()
                                onSupportModalError(null, null, R.string.dates_add_card_failed_message, null, "client secret is null")
                            }
                        }
                        is Response.Error.OtherError -> {
                            // The raw error body is parsed into ErrorResponseModel with Jackson.
                            // If there is no body or parsing throws IOException, the model stays
                            // null and onError falls back to its fixed text.
                            it.errorBody?.let { errorBody ->
                                try {
                                    val objectMapper = ObjectMapper()
                                    errorResponseModel = objectMapper.readValue(errorBody, ErrorResponseModel::class.java)
                                    Timber.e("Create Payment Intent Error: \nCode: ${errorResponseModel?.code} \nStatus Text:  ${errorResponseModel?.status_text} \nMessage: ${errorResponseModel?.message}")
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                            isCheckingOut = false
                            hidePurchasingLoader()
                            onError(errorResponseModel)
                        }
                    else -> {
                        // Any other Response variant ends checkout with the fixed fallback text.
                        isCheckingOut = false
                        hidePurchasingLoader()
                        onError(null)
                    }
                    }
                }, {
                    // Exceptions thrown by the repository call arrive here rather than as a
                    // Response.
                    isCheckingOut = false
                    hidePurchasingLoader()
                    onError(null)
                    Timber.e(it)
                })
    }

    /**
     * Fire-and-forget: the repository's return value is not read.
     */
    fun cancelPaymentIntent(paymentIntentId: String) {
        Single.fromCallable { repo.cancelPaymentIntent(paymentIntentId) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe()
    }

    /**
     * Each code listed below gets a purchase-failed dialog worded by onPurchaseFailed. Any other
     * code gets the support modal with the generic add-card message, the code, and the server
     * message or "" if it has none. A missing model or code gets a fixed fallback text.
     */
    private fun onError(errorResponseModel: ErrorResponseModel?) {
        val errorCode = errorResponseModel?.code
        if(errorResponseModel!=null&&errorCode!=null) {
            when(errorCode) {
                "email_invalid"->{onPurchaseFailed(errorCode, errorResponseModel.message)}
                "invalid_expiry_month"->{onPurchaseFailed(errorCode, errorResponseModel.message)}
                "promo_code_max_redemption_per_user"->{onPurchaseFailed(errorCode, errorResponseModel.message)}
                "incorrect_number"->{onPurchaseFailed(errorCode, errorResponseModel.message)}
                "processing_error"->{onPurchaseFailed(errorCode, errorResponseModel.message)}
                "invalid_number"->{onPurchaseFailed(errorCode, errorResponseModel.message)}
                "duplicated_promo_code"->{onPurchaseFailed(errorCode, errorResponseModel.message)}
                "card_declined"->{onPurchaseFailed(errorCode, errorResponseModel.message)}
                "promo_code_invalid_experience_id"->{onPurchaseFailed(errorCode, errorResponseModel.message)}
                "promo_code_expired"->{onPurchaseFailed(errorCode, errorResponseModel.message)}
                "invalid_expiry_year"->{onPurchaseFailed(errorCode, errorResponseModel.message)}
                "promo_code_not_found"->{onPurchaseFailed(errorCode, errorResponseModel.message)}
                "invalid_purchase_error"->{onPurchaseFailed(errorCode, errorResponseModel.message)}
                "expired_card"->{onPurchaseFailed(errorCode, errorResponseModel.message)}
                "sold_out"->{onPurchaseFailed(errorCode, errorResponseModel.message)}
                "insufficient_funds"->{onPurchaseFailed(errorCode, errorResponseModel.message)}
                "promo_code_max_redemption"->{onPurchaseFailed(errorCode, errorResponseModel.message)}
                "promo_code_cannot_be_stacked"->{onPurchaseFailed(errorCode, errorResponseModel.message)}
                "incorrect_cvc"->{onPurchaseFailed(errorCode, errorResponseModel.message)}
                else-> {
                    onSupportModalError(
                        null, null,
                        R.string.dates_add_card_failed_message, errorCode,
                        if(errorResponseModel.message.isNullOrEmpty()) "" else errorResponseModel.message!!)
                }
            }
        } else {
            onSupportModalError(null, null, R.string.dates_add_card_failed_message, null, "saving credit card failed")
        }
    }

    /**
     * Loader visibility is part of State, so it reaches the view through the setter like every
     * other field.
     */
    fun showLoader() {
        state= state.copy(loaderVisibility = VISIBLE)
    }

    fun hideLoader() {
        state= state.copy(loaderVisibility = GONE)
    }

    /**
     * The purchasing loader is the same loader that showLoader controls.
     */
    private fun showPurchasingLoader() {
        showLoader()
    }

    fun hidePurchasingLoader() {
        hideLoader()
    }

    /**
     * The view builds the dialog and the presenter keeps it in State. Its dismiss callback clears
     * dialog from State, the only place this presenter resets it.
     */
    fun onSupportModalError(
        title: String? = null, message: String? = null, messageId: Int?, errorCode: String? = null, errorMessage: String?) {
        state = state.copy(
            dialog = view.getSupportModal(title, message, messageId,
                { state = state.copy(dialog = null) }, errorCode, errorMessage)
        )
    }

    /**
     * With a null errorCode, the generic title and message are kept. sold_out and
     * invalid_purchase_error get their own title and message. Any other code keeps the generic
     * title and gets a message from getCreditCardError, given the server message or "", followed
     * by the error_issue_persists line.
     */
    fun onPurchaseFailed(errorCode: String?, message: String?) {
        var error_message = res.getString(R.string.dates_purchase_failed)
        var error_title = res.getString(R.string.unable_to_process_title)
        if(errorCode!=null) {
            if(errorCode=="sold_out"){
                error_title = res.getString(R.string.sold_out)
                error_message = res.getString(R.string.sold_out_message)
            } else if(errorCode=="invalid_purchase_error") {
                error_title = res.getString(R.string.limited_per_user_error_title)
                error_message = res.getString(R.string.limited_per_user_error_message)
            } else
            error_message = "${getCreditCardError(errorCode, this.res, message?:"")}\n${res.getString(R.string.error_issue_persists)}"
        }

        // The resolved title and message are shown, while the raw code and server message are
        // passed along separately.
        onSupportModalError(error_title, error_message, null, errorCode, message)
    }

    /**
     * Immutable snapshot of the form; every change goes through copy and the state setter. The
     * visibility fields hold View.VISIBLE or View.GONE, and expirationMonth and expirationYear
     * stay 0 until a valid MM/YY is entered.
     */
    data class State(
        val dialog: Dialog? = null,
        val loaderVisibility: Int = GONE,
        val cardNumberInvalidLabelVisibility: Int = GONE,
        val cardNumberSectionNeedsUpdated: Boolean = false,
        val expirationDateInvalidLabelVisibility: Int = GONE,
        val expirationDateSectionNeedsUpdated: Boolean = false,
        val emailInvalidLabelVisibility: Int = GONE,
        val emailSectionNeedsUpdated: Boolean = false,
        val zipCodeInvalidLabelVisibility: Int = GONE,
        val zipCodeSectionNeedsUpdated: Boolean = false,
        val cardNumber: String = "",
        val expirationDate: String = "",
        val expirationMonth: Int = 0,
        val expirationYear: Int = 0,
        val cvc: String = "",
        val fullName: String = "",
        val email: String = "",
        val zipCode: String = ""
    )

    /**
     * Implemented by the screen. updateState is only called while started, and a null result from
     * getPurchaseDateBody aborts checkout. State drops a shown dialog only when dismissCallback is
     * invoked.
     */
    interface View {
        fun updateState(state: State)
        fun getPurchaseDateBody(paymentMethodId: String?): PurchaseDateBody?
        fun completePurchaseWithStripe(clientSecret: String, params: PaymentMethodCreateParams)
        fun getSupportModal(title: String?,
                            message: String?,
                            messageId: Int?,
                            dismissCallback: () -> Unit,
                            errorCode: String?,
                            errorMessage: String?): AlertDialog?
    }
}
