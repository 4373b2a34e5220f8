/*
 * Drives a checkout review screen: construction fetches the user's mutual credit, and its result
 * (or failure) triggers setInitialState, which prices the experience, deducts credit and then
 * fetches saved payment methods to choose a payment fragment. All display data lives in an
 * immutable State that is replaced via copy and pushed to the View only while started is true;
 * fragment switches requested before onStart are held in two flags and replayed there. The same
 * state supplies the totals for Google Pay request JSON and for the purchase body sent by
 * onCheckout, which either hands a client secret to the view or shows success or a failure dialog.
 * Repository calls run on AppSchedulers.IO and their results are handled on AppSchedulers.UI.
 */
package com.prilaren.experiences.checkout.reviewPurchase

import android.content.SharedPreferences
import android.view.View.GONE
import android.view.View.VISIBLE
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.R
import com.prilaren.analytics.Analytics
import com.prilaren.experiences.supportingFiles.dataObjects.CheckoutExperience
import com.prilaren.experiences.supportingFiles.dataObjects.CreatePaymentIntentResponse
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceAddOnModel
import com.prilaren.experiences.supportingFiles.dataObjects.PurchaseDateBody
import com.prilaren.experiences.supportingFiles.dataObjects.getPriceAsDollars
import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.dates.datessdk.getCreditCardError
import com.prilaren.helper.mutualcommonandnetworking.dataModels.ErrorResponseModel
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.roundToSpecificDecimal
import com.prilaren.rx.AppSchedulers
import com.prilaren.util.ResourceProvider
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException
import java.math.BigDecimal
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

class ReviewPurchasePresenter @Inject constructor(
    private val view: View,
    private val repo: ExperiencesRepository,
    private val pref: SharedPreferences,
    private val res: ResourceProvider,
    @Named("user_id") val userId: Long
) {
    /**
     * Presenter-side copy of CheckoutExperience with nulls replaced, so price, taxRate and
     * selectedAddOns can be used in arithmetic without null checks.
     */
    data class Experience(
        val id: String? = null,
        val title: String? = null,
        val description: String? = null,
        val image: Photo? = null,
        val selectedAddOns: List<ExperienceAddOnModel> = emptyList(),
        val price: Double = 0.0,
        val taxRate: Double = 0.0,
        val locationId: String? = null
    )

    /**
     * Full render snapshot for the screen. Money strings use "$%.2f" in the default locale;
     * totalDouble is the total before mutual credit, while totalString shows what remains after
     * it. The mutualCredit fields are whole cents.
     */
    data class State(
        val dialog: Dialog? = null,
        val loaderVisibility: Int = VISIBLE,
        val title: String = "",
        val description: String = "",
        val image: Photo? = null,
        val imageSet: Boolean = false,
        val selectedAddOns: List<ExperienceAddOnModel> = emptyList(),
        val addOnsListVisibility: Int = VISIBLE,
        val priceString: String = "",
        val taxString: String = "",
        val totalString: String = "",
        val totalDouble: Double = 0.0,
        val mutualCreditAvailable: Int = 0,
        val mutualCreditUsed: Int = 0,
        val mutualCreditUsedString: String = "",
        val mutualCreditVisibility: Int = GONE,
        val addCardBackButtonVisibility: Int = GONE,
        val hasMadePurchaseBefore: Boolean = false,
        val visibleFrag: Frag = Frag.ADD_CARD
    )

    /**
     * Callbacks and inputs the presenter needs from the screen; calls that navigate or show UI are
     * guarded by started.
     */
    interface View {
        fun updateState(state: ReviewPurchasePresenter.State)
        fun finish()
        fun onPurchaseSuccess()
        fun showSavedPaymentsFrag()
        fun showAddFrag()
        fun completePurchaseWithStripe(clientSecret: String, paymentMethodId: String)
        /**
         * Read when the credit fetch finishes; null leads to the no-experience dialog instead of a
         * priced summary.
         */
        val checkoutExperience: CheckoutExperience?
        val tokenizationSpecification: JSONObject
    }

    enum class Frag {
        SAVED_PAYMENTS,
        ADD_CARD
    }

    /**
     * Pending fragment requests made while stopped; each show method clears the other flag, so at
     * most one is set.
     */
    private var addFragShouldShowOnStart = false
    private var savedPaymentsFragShouldShowOnStart = false
    var started = false

    private var experience: Experience = Experience()

    /**
     * Cleared on every failure path of onCheckout.
     */
    var isCheckingOut = false

    /**
     * Filled from the createPaymentIntent response; a field the response lacks keeps its previous
     * value.
     */
    var paymentIntentId: String = ""
    var clientSecret: String = ""

    /**
     * Assignments made while stopped are stored but not sent, and onStart replays only the
     * fragment flags, not this state.
     */
    var state: State = State()
        set(value) {
            field = value
            if (started) view.updateState(value)
        }

    /**
     * Credit is fetched first so that setInitialState sees mutualCreditAvailable before computing
     * totals.
     */
    init {
        getMutualCredit()
    }

    fun getMutualCredit() {
        // A non-Success response leaves credit at 0, and an exception still builds the default
        // summary, so the screen never waits on credit.
        Single.fromCallable { repo.getMutualCredit() }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribeBy(
                onSuccess = { response ->
                    if (response is Response.Success) {
                        state = state.copy(
                            mutualCreditAvailable = response.data.mutualCredit
                        )
                    }
                    setInitialState(view.checkoutExperience)
                },
                onError = { e ->
                    /* show default checkout state anyway */
                    setInitialState(view.checkoutExperience)
                    Timber.e(e)
                }
            )
    }

    /**
     * Computes pre-credit totals, then applies credit in cents. It also starts the saved-payments
     * fetch, so it must run after the View can supply checkoutExperience.
     */
    fun setInitialState(checkoutExperience: CheckoutExperience?) {
        /* no checkoutExperience passed */
        if (checkoutExperience == null) {
            // Stops here, so neither saved payments nor prices are loaded.
            onNoExperienceReceived()
            return
        }

        getSavedPayments()

        experience = toPresenterExperience(checkoutExperience)

        // Example: price 19.99, no add-ons, taxRate 0.0825 gives tax 1.649175, rounded to 1.65,
        // and total 21.64. taxRate is used as a fraction, not a percentage.
        val addOnsCost: Double = experience.selectedAddOns.fold(0.0) { acc, add -> acc + add.getPriceAsDollars() }
        val priceDouble: Double = experience.price + addOnsCost
        val taxRateDecimal = BigDecimal(experience.taxRate.toString())
        // The multiplication itself is done in double; only the result is rounded, to 2 decimals
        // with rounding mode 4, marked as HALF_UP.
        val taxTotalDouble: Double = roundToSpecificDecimal(BigDecimal(priceDouble.toString()).toDouble() * taxRateDecimal.toDouble(), 2, 4/*BigDecimal.ROUND_HALF_UP*/)
        Timber.i("Mutual Dates - checkout tax total double: $taxTotalDouble")
        val finalPriceDouble: Double = priceDouble + taxTotalDouble
        Timber.i("Mutual Dates - checkout total double: $finalPriceDouble")
        val taxTotalString: String = "$%.2f".format(taxTotalDouble)
        Timber.i("Mutual Dates - checkout tax string: $taxTotalString")
        val finalPriceString: String = "$%.2f".format(finalPriceDouble)
        Timber.i("Mutual Dates - checkout total string: $finalPriceString")

        // priceString shows the base price only; add-on costs appear only in tax and total.
        state = state.copy(
            loaderVisibility = GONE,
            title = experience.title ?: "",
            description = experience.description ?: "",
            image = experience.image,
            selectedAddOns = experience.selectedAddOns,
            addOnsListVisibility = if (experience.selectedAddOns.isEmpty()) GONE else VISIBLE,
            priceString = "$%.2f".format(experience.price),
            taxString = taxTotalString,
            totalString = finalPriceString,
            totalDouble = finalPriceDouble
        )

        // Skipped when no credit, leaving mutualCreditVisibility GONE. Example with total 21.64
        // (2164 cents): credit 1000 gives total "$12.64... " wait, gives "$11.64" shown and
        // "-$10.00" used; credit 3000 gives "$0.00" and uses exactly 2164.
        if (state.mutualCreditAvailable != 0) {
            // Math.rint rounds to the nearest whole cent, with ties going to the even value.
            val totalInCents = Math.rint(finalPriceDouble * 100.0).toInt()
            /* totalInCents is more than mutualCredit is available */
            state = if (state.mutualCreditAvailable < totalInCents) {
                val newTotalDouble: Float = (totalInCents - state.mutualCreditAvailable) / 100.0f
                val creditUsed: Float = state.mutualCreditAvailable / 100.0f
                state.copy(
                    totalString = "$%.2f".format(newTotalDouble),
                    mutualCreditUsed = state.mutualCreditAvailable,
                    mutualCreditUsedString = "-$%.2f".format(creditUsed),
                    mutualCreditVisibility = VISIBLE
                )
            } else {
                val creditUsed: Float = totalInCents / 100.0f
                state.copy(
                    totalString = "$%.2f".format(0.0f),
                    mutualCreditUsed = totalInCents,
                    mutualCreditUsedString = "-$%.2f".format(creditUsed),
                    mutualCreditVisibility = VISIBLE
                )
            }
        }
    }

    /**
     * Missing add-ons become an empty list and missing price or tax become 0.0; id, title,
     * description and locationId stay nullable.
     */
    private fun toPresenterExperience(checkoutExperience: CheckoutExperience): Experience {
        return Experience(
            id = checkoutExperience.id,
            title = checkoutExperience.title,
            description = checkoutExperience.description,
            image = checkoutExperience.image,
            selectedAddOns = checkoutExperience.selectedAddOns ?: emptyList(),
            price = checkoutExperience.price ?: 0.0,
            taxRate = checkoutExperience.taxRate ?: 0.0,
            locationId = checkoutExperience.locationId
        )
    }

    /**
     * A non-empty list shows saved payments and an empty list shows add card. A non-Success
     * response or an exception also shows saved payments.
     */
    fun getSavedPayments() {
        Single.fromCallable {
            repo.listPaymentMethods()
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribeBy(
                onSuccess = { response ->
                    if (response is Response.Success) {
                        if (response.data.isNotEmpty()) {
                            showSavedPaymentsFrag()
                            return@subscribeBy
                        }
                        showAddFrag()
                    } else {
                        showSavedPaymentsFrag()
                    }
                }
,                onError = { e ->
                    showSavedPaymentsFrag()
                    Timber.e(e)
                }
            )
    }

    /**
     * Marks hasMadePurchaseBefore even when the switch is deferred, so the state reflects the
     * choice immediately.
     */
    private fun showSavedPaymentsFrag() {
        state = state.copy(hasMadePurchaseBefore = true)
        if (started) view.showSavedPaymentsFrag() else {
            savedPaymentsFragShouldShowOnStart = true
            addFragShouldShowOnStart = false
        }
    }

    /**
     * Unlike showSavedPaymentsFrag, this leaves hasMadePurchaseBefore unchanged.
     */
    private fun showAddFrag() {
        if (started) view.showAddFrag() else {
            addFragShouldShowOnStart = true
            savedPaymentsFragShouldShowOnStart = false
        }
    }

    fun showAddCardBackButton() {
        state = state.copy(addCardBackButtonVisibility = VISIBLE)
    }

    fun hideAddCardBackButton() {
        state = state.copy(addCardBackButtonVisibility = GONE)
    }

    /**
     * Builds the purchase request from the current experience and state. Add-ons without an id are
     * dropped, and a null experience id or locationId is sent as an empty string.
     */
    fun getPurchaseDateBody(
        paymentMethodId: String?
    ): PurchaseDateBody {
        val addOnIds: List<String> =
            experience.selectedAddOns
                .filter { it.addOnId != null }
                .map { it.addOnId ?: "" }
        // Sends the pre-credit total with the credit used as a separate field. Example:
        // totalDouble 21.64 with 1000 credit sends 2164 and 1000.
        val totalInCents = Math.rint(state.totalDouble * 100.0).toInt()
        Timber.i("Mutual Dates - onPurchase: total cents is $totalInCents")
        return PurchaseDateBody(
            experience.id ?: "",
            experience.locationId ?: "",
            totalInCents,
            paymentMethodId,
            addOnIds,
            state.mutualCreditUsed
        )
    }

    /**
     * Google Pay readiness query for API version 2.0 that accepts cards on four networks with both
     * PAN_ONLY and CRYPTOGRAM_3DS authentication.
     */
    fun createIsReadyToPayRequest(): IsReadyToPayRequest {
        val json: JSONObject = JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)
            .put("allowedPaymentMethods", JSONArray()
                .put(JSONObject().put("type", "CARD")
                    .put("parameters", JSONObject().put("allowedAuthMethods", JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                        .put("allowedCardNetworks", JSONArray().put("AMEX").put("DISCOVER").put("MASTERCARD").put("VISA"))
                    )
                )
            )
        return IsReadyToPayRequest.fromJson(json.toString())
    }

    /**
     * Same card rules as the readiness query, plus the view's tokenization spec, no billing
     * address and a required email.
     */
    fun createPaymentDataRequest(): PaymentDataRequest {
        val paymentMethodJson: JSONObject = JSONObject().put("type", "CARD")
            .put("parameters", JSONObject().put("allowedAuthMethods", JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                .put("allowedCardNetworks", JSONArray().put("AMEX").put("DISCOVER").put("MASTERCARD").put("VISA"))
                .put("billingAddressRequired", false)
            )
            .put("tokenizationSpecification", view.tokenizationSpecification)
        // The price is formatted with Locale.US so the decimal separator is a period whatever the
        // device locale, and it is the pre-credit totalDouble marked FINAL in USD.
        val paymentDataJson: JSONObject = JSONObject().put("apiVersion", 2)
            .put("apiVersionMinor", 0)
            .put("allowedPaymentMethods", JSONArray().put(paymentMethodJson))
            .put("transactionInfo", JSONObject().put("totalPrice", "%.2f".format(Locale.US, state.totalDouble)).put("totalPriceStatus", "FINAL").put("currencyCode", "USD"))
            .put("merchantInfo", JSONObject().put("merchantName", "Mutual"))
            .put("emailRequired", true)
        return PaymentDataRequest.fromJson(paymentDataJson.toString())
    }

    /**
     * The body is built with a null payment method; paymentMethodId is used only when a client
     * secret is returned and the view completes the purchase with Stripe.
     */
    fun onCheckout(paymentMethodId: String) {
        showLoader()

        val body: PurchaseDateBody = getPurchaseDateBody(null)
        Single.fromCallable { repo.createPaymentIntent(body) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribeBy(
                onSuccess = { response: Response<CreatePaymentIntentResponse> ->
                    if (response is Response.Success) {
                        val data: CreatePaymentIntentResponse = response.data
                        data.paymentIntentId?.let { id ->
                            paymentIntentId = id
                        }

                        // With a secret, the view confirms the payment; without one, the purchase
                        // is tracked and reported as successful right away. On both success paths
                        // the loader stays visible.
                        data.clientSecret?.let { secret ->
                            clientSecret = secret
                            if (started) view.completePurchaseWithStripe(secret, paymentMethodId)
                        } ?: apply {
                            Analytics.track("date_purchased")
                            if (started) view.onPurchaseSuccess()
                        }
                    }

                    else if (response is Response.Error.OtherError) {
                        // Parses the error body with Jackson; an IOException leaves the model
                        // null, so the generic failure message is shown.
                        var errorResponseModel: ErrorResponseModel? = null
                        response.errorBody?.let { errorBody ->
                            try {
                                errorResponseModel = ObjectMapper().readValue(errorBody, ErrorResponseModel::class.java)
                                Timber.e("Credit Card Error: \nCode: ${errorResponseModel?.code} \nStatus Text:  ${errorResponseModel?.status_text} \nMessage: ${errorResponseModel?.message}")
                            } catch(e: IOException) {
                                e.printStackTrace()
                            }
                        }

                        // Each failure path clears the checkout flag and loader before showing the
                        // dialog.
                        isCheckingOut = false
                        hideLoader()
                        onPurchaseFailed(errorResponseModel?.code, errorResponseModel?.message)
                    }

                    else {
                        isCheckingOut = false
                        hideLoader()
                        onPurchaseFailed(null, null)
                    }
                },
                onError = { ex ->
                    isCheckingOut = false
                    hideLoader()
                    onPurchaseFailed(null, null)
                    Timber.e(ex)
                }
            )
    }

    /**
     * Fire-and-forget: the result is discarded and only errors are logged.
     */
    fun cancelPaymentIntent(paymentIntentId: String) {
        Single.fromCallable { repo.cancelPaymentIntent(paymentIntentId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribeBy(onError = { e -> Timber.e(e) })
    }

    /**
     * These mark methods only record UI facts in state so they can be restored from it; they
     * trigger no other work.
     */
    fun markImageSet() {
        state = state.copy(imageSet = true)
    }

    fun markSavedPaymentsVisible() {
        state = state.copy(visibleFrag = Frag.SAVED_PAYMENTS)
    }

    fun markAddCardVisible() {
        state = state.copy(visibleFrag = Frag.ADD_CARD)
    }

    /**
     * Replays a deferred fragment switch now that the view can take it; saved payments is checked
     * first, and since it clears both flags, only one switch runs.
     */
    fun onStart() {
        started = true
        if (savedPaymentsFragShouldShowOnStart) {
            savedPaymentsFragShouldShowOnStart = false
            addFragShouldShowOnStart = false
            showSavedPaymentsFrag()
        }
        if (addFragShouldShowOnStart) {
            addFragShouldShowOnStart = false
            savedPaymentsFragShouldShowOnStart = false
            showAddFrag()
        }
    }

    /**
     * Later state changes and view calls are held back until the next onStart.
     */
    fun onStop() {
        started = false
    }

    fun showLoader() { state = state.copy(loaderVisibility = VISIBLE) }

    fun hideLoader() { state = state.copy(loaderVisibility = GONE) }

    /**
     * OK clears the dialog and closes the screen if started; dismissing only clears the dialog.
     */
    private fun onNoExperienceReceived() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.no_experience_received_message),
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    state = state.copy(dialog = null)
                    if (started) view.finish()
                },
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    /**
     * A null code gives the generic message, "sold_out" gets its own title and text, and any other
     * code is mapped through getCreditCardError with the server message and a line about
     * persisting issues.
     */
    fun onPurchaseFailed(errorCode: String?, message: String?) {
        var errorMessage = res.getString(R.string.purchase_failed_message)
        var title = res.getString(R.string.unable_to_process_title)

        errorCode?.let {
            if (it == "sold_out") {
                title = res.getString(R.string.sold_out)
                errorMessage = res.getString(R.string.sold_out_message)
            } else {
                errorMessage =
                    "${getCreditCardError(it, res, message ?: "")}\n${res.getString(R.string.if_issue_persists)}"
            }
        }

        state = state.copy(
            dialog = AlertDialog(
                title = title,
                message = errorMessage,
                positiveText = res.getString(R.string.ok),
                positiveCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    /**
     * Appends the raw message to a fixed error text; both buttons just clear the dialog.
     */
    fun onError(errorMessage: String) {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.notes_purchase_error) + "\n\nError: $errorMessage",
                positiveText = res.getString(R.string.ok),
                positiveCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }
}
