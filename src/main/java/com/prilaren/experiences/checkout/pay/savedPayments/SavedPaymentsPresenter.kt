/*
 * Drives a checkout screen that pays with a stored payment method: it loads the user's saved
 * methods, records the chosen one, creates a payment intent on checkout and removes methods on
 * request. Each network call runs through Single.fromCallable on the IO scheduler and returns to
 * the UI scheduler, where the result is folded into a fresh copy of the immutable State. Assigning
 * state pushes it to the View only between onStart and onStop, and direct View callbacks are gated
 * the same way. Failures become an AlertDialog inside state, whose callbacks clear it again.
 */
package com.prilaren.experiences.checkout.pay.savedPayments

import android.content.SharedPreferences
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import com.fasterxml.jackson.databind.ObjectMapper
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.R
import com.prilaren.dates.datessdk.getCreditCardError
import com.prilaren.analytics.Analytics
import com.prilaren.experiences.supportingFiles.dataObjects.PaymentMethodModel
import com.prilaren.experiences.supportingFiles.dataObjects.PurchaseDateBody
import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.helper.mutualcommonandnetworking.dataModels.ErrorResponseModel
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.rx.AppSchedulers
import com.prilaren.util.ResourceProvider
import io.reactivex.Single
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named

class SavedPaymentsPresenter
@Inject
constructor(
    private val view: View,
    internal val repo: ExperiencesRepository,
    private val pref: SharedPreferences,
    private val res: ResourceProvider,
    @Named("user_id") val userId: Long,
) {
    // True only between onStart and onStop; while false, state changes are stored but not sent,
    // and purchase or removal callbacks to the view are skipped.
    var started = false
    // Blocks re-entry into onCheckout. Every failure path resets it, but success does not, so a
    // later checkout call on this presenter is ignored.
    var isCheckingOut = false
    // Empty until a createPaymentIntent response carries an id; a response without one leaves the
    // previous value.
    var paymentIntentId = ""
    // Set only when the created intent returns a secret, meaning the purchase still needs a
    // client-side confirmation step.
    var clientSecret = ""

    // Every assignment, even of an equal value, calls updateState while started, so helpers that
    // copy state twice in a row emit two updates.
    var state = State()
        set(value) {
            field = value

            // Changes made while stopped are not replayed, and onStart itself pushes nothing; the
            // view sees current state only at the next assignment after starting.
            if (started) view.updateState(field)
        }

    init {
        // Loading starts at construction, before onStart, so the loader and possibly the result
        // land in state while started is false.
        getSavedPayments()
    }

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
    }

    fun getSavedPayments() {
        showLoader()

        // The returned Disposable is not kept, so a result arriving after onStop still updates
        // state.
        Single.fromCallable { repo.listPaymentMethods() }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    when (response) {
                        is Response.Success -> {
                            // A non-empty result replaces the list and shows it; an empty one
                            // hides list and retry but keeps the previous savedPaymentsList.
                            state =
                                if (response.data.isNotEmpty())
                                    state.copy(
                                        savedPaymentsList = response.data,
                                        listVisibility = VISIBLE,
                                        retryLoadVisibility = GONE,
                                    )
                                else state.copy(listVisibility = GONE, retryLoadVisibility = GONE)

                            hideLoader()
                        }
                        else -> {
                            // A non-success response is handled exactly like a thrown error, minus
                            // the log.
                            hideLoader()
                            handleGetSavedPaymentsFail()
                        }
                    }
                },
                { e ->
                    hideLoader()
                    handleGetSavedPaymentsFail()
                    Timber.e(e)
                },
            )
    }

    private fun handleGetSavedPaymentsFail() {
        // INVISIBLE rather than GONE keeps the list's layout space while the retry control shows.
        state =
            state.copy(
                listVisibility = INVISIBLE,
                retryLoadVisibility = VISIBLE,
            )
    }

    // The let only wraps the assignment; the result is Unit, and the model is not checked against
    // savedPaymentsList.
    fun onCardSelected(paymentMethodModel: PaymentMethodModel) =
        paymentMethodModel.let {
            state = state.copy(selectedPaymentMethod = it)
        }

    fun onCheckout() {
        if (!isCheckingOut) {
            isCheckingOut = true

            // With nothing selected an empty id is passed on; the view's getPurchaseDateBody
            // decides whether that can produce a body.
            val paymentMethodId = state.selectedPaymentMethod?.id ?: ""
            val purchaseDateBody = view.getPurchaseDateBody(paymentMethodId)

            if (purchaseDateBody == null) {
                // The flag is reset before the generic failure dialog, and no loader was shown
                // yet, so there is nothing to hide.
                isCheckingOut = false
                onPurchaseFailed(null, null)
                return
            }

            // Sets loaderVisibility and purchasingVisibility in two separate state assignments.
            showPurchasingLoader()
            Single.fromCallable { repo.createPaymentIntent(purchaseDateBody) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe(
                    { response ->
                        when (response) {
                            is Response.Success -> {
                                val intent = response.data
                                intent.paymentIntentId?.let { paymentIntentId = it }

                                // No secret means the server-side intent needs no further step, so
                                // the purchase counts as done. The loaders stay visible and
                                // isCheckingOut stays true on this path.
                                if (intent.clientSecret == null) {
                                    Analytics.track("date_purchased")

                                    if (started) view.onPurchaseSuccess()
                                } else {
                                    clientSecret = intent.clientSecret

                                    // If stopped, the view is not told, but the secret remains in
                                    // clientSecret.
                                    if (started)
                                        view.completePurchaseWithStripe(
                                            intent.clientSecret,
                                            paymentMethodId
                                        )
                                }
                            }
                            is Response.Error.OtherError -> {
                                val errorBody = response.errorBody
                                var model: ErrorResponseModel? = null

                                // The body is parsed with Jackson into ErrorResponseModel; a
                                // missing body or an IOException while parsing leaves model null,
                                // which yields the generic message.
                                if (errorBody != null) {
                                    try {
                                        model =
                                            ObjectMapper().readValue(
                                                errorBody,
                                                ErrorResponseModel::class.java
                                            )

                                        Timber.e(
                                            "Credit Card Error: " +
                                                "\nCode: ${model.code} " +
                                                "\nStatus Text:  ${model.status_text} " +
                                                "\nMessage: ${model.message}"
                                        )
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }

                                // Order on failure: unlock checkout, hide both loaders, then set
                                // the dialog.
                                isCheckingOut = false
                                hidePurchasingLoader()
                                onPurchaseFailed(model?.code, model?.message)
                            }
                            else -> {
                                isCheckingOut = false
                                hidePurchasingLoader()
                                onPurchaseFailed(null, null)
                            }
                        }
                    },
                    { e ->
                        isCheckingOut = false
                        hidePurchasingLoader()
                        onPurchaseFailed(null, null)
                        Timber.e(e)
                    },
                )
        }
    }

    // Independent of isCheckingOut and state: the response is ignored and errors are only logged.
    fun cancelPaymentIntent(paymentIntentId: String) {
        Single.fromCallable { repo.cancelPaymentIntent(paymentIntentId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ }, { e -> Timber.e(e) })
    }

    // Shows only the general loader, not the purchasing one.
    fun onRemovePaymentMethod(payMethod: PaymentMethodModel) {
        showLoader()

        Single.fromCallable { repo.removePaymentMethod(payMethod) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    when (response) {
                        is Response.Success -> {
                            Analytics.track("date_pay_method_removed")

                            // The server's returned list replaces the local one; listVisibility
                            // and selectedPaymentMethod are left as they were.
                            state = state.copy(savedPaymentsList = response.data)

                            if (started) view.dismissMoreOptionsDialog()

                            hideLoader()
                        }
                        else -> {
                            hideLoader()
                            onRemovePaymentMethodFail()
                        }
                    }
                },
                { e ->
                    hideLoader()
                    onRemovePaymentMethodFail()
                    Timber.e(e)
                },
            )
    }

    fun showLoader() {
        state = state.copy(loaderVisibility = VISIBLE)
    }

    fun hideLoader() {
        state = state.copy(loaderVisibility = GONE)
    }

    private fun showPurchasingLoader() {
        // Two state assignments, loader first, so the view may receive two updates.
        showLoader()

        state = state.copy(purchasingVisibility = VISIBLE)
    }

    fun hidePurchasingLoader() {
        hideLoader()

        state = state.copy(purchasingVisibility = GONE)
    }

    // Default title and message apply when errorCode is null. For example "sold_out" swaps in the
    // sold-out title and text, while any other code keeps the default title and uses
    // getCreditCardError's text (a null message passed as "") plus a newline and the persists-hint
    // string.
    fun onPurchaseFailed(errorCode: String?, message: String?) {
        var error = res.getString(R.string.purchase_failed_message)
        var errorTitle = res.getString(R.string.unable_to_process_title)

        errorCode?.let {
            when (it) {
                "sold_out" -> {
                    errorTitle = res.getString(R.string.sold_out)
                    error = res.getString(R.string.sold_out_message)
                }
                else -> {
                    error = getCreditCardError(it, res, message ?: "") + "\n" + res.getString(R.string.if_issue_persists)
                }
            }
        }

        state =
            state.copy(
                dialog =
                    AlertDialog(
                        title = errorTitle,
                        message = error,
                        positiveText = res.getString(R.string.ok),
                        positiveCallback = { state = state.copy(dialog = null) },
                        dismissCallback = { state = state.copy(dialog = null) }
                    ),
            )
    }

    private fun onRemovePaymentMethodFail() {
        // Same dialog shape as purchase failures but with fixed removal-failure strings.
        state =
            state.copy(
                dialog =
                    AlertDialog(
                        title = res.getString(R.string.notes_purchase_error_oops),
                        message = res.getString(R.string.remove_payment_method_fail),
                        positiveText = res.getString(R.string.ok),
                        positiveCallback = { state = state.copy(dialog = null) },
                        dismissCallback = { state = state.copy(dialog = null) }
                    ),
            )
    }

    // The caller's text is appended after a blank line and an "Error: " prefix, below the standard
    // purchase-error string.
    fun onError(errorMessage: String) {
        state =
            state.copy(
                dialog =
                    AlertDialog(
                        title = res.getString(R.string.notes_purchase_error_oops),
                        message = "${res.getString(R.string.notes_purchase_error)}\n\nError: $errorMessage",
                        positiveText = res.getString(R.string.ok),
                        positiveCallback = { state = state.copy(dialog = null) },
                        dismissCallback = { state = state.copy(dialog = null) }
                    ),
            )
    }

    // Visibility fields hold android.view.View constants; defaults show the list and hide loaders,
    // retry and dialog.
    data class State
    constructor(
        val dialog: Dialog? = null,
        val loaderVisibility: Int = GONE,
        val purchasingVisibility: Int = GONE,
        val savedPaymentsList: List<PaymentMethodModel> = emptyList(),
        val selectedPaymentMethod: PaymentMethodModel? = null,
        val listVisibility: Int = VISIBLE,
        val retryLoadVisibility: Int = GONE,
    )

    // Implemented by the screen; calls into it happen on the UI scheduler, and those made from
    // response callbacks happen only while started.
    interface View {
        fun updateState(state: State)

        // Null means no purchase body can be built, which aborts checkout with the generic failure
        // dialog.
        fun getPurchaseDateBody(paymentMethodId: String): PurchaseDateBody?

        fun onPurchaseSuccess()

        // Receives the secret together with the payment method id used to create the intent.
        fun completePurchaseWithStripe(clientSecret: String, paymentMethodId: String)

        fun dismissMoreOptionsDialog()
    }
}
