/*
 * Drives the saved-payments checkout screen. It loads the user's payment methods as soon as it is
 * constructed, stores the selected card, creates a payment intent on checkout, and removes cards
 * on request. Each repository call runs on the IO scheduler, and its result is handled on the UI
 * scheduler, where it becomes a new immutable State copy. Assigning state sends the value to the
 * view only between onStart and onStop. Failures build a dialog through the view and keep it in
 * state until it is dismissed.
 */
package com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments

import android.view.View as AndroidView
import com.fasterxml.jackson.databind.ObjectMapper
import com.prilaren.dates.datessdk.getCreditCardError
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PaymentMethodModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PurchaseDateBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.ErrorResponseModel
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog

import io.reactivex.rxjava3.core.Single

import java.io.IOException

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * View here is the nested interface below, not android.view.View, which is imported as
 * AndroidView.
 */
class SavedPaymentsPresenter @Inject constructor(private val view: View,
            private val repo: ExperiencesRepository,
            private val res: ResourceProvider,
            @Named("user__id") val userId: String
            )
{

    /**
     * Stays false until onStart. State changes made before then, including those from init, are
     * stored but not sent to the view.
     */
    var started = false
    /**
     * Blocks a second checkout while one is in flight. It is reset on every failure path, but not
     * on success or on the Stripe hand-off.
     */
    var isCheckingOut = false

    /**
     * Overwritten only when a successful intent response carries an id.
     */
    var paymentIntentId = ""
    /**
     * A non-null secret sends the purchase to completePurchaseWithStripe instead of
     * onPurchaseSuccess.
     */
    var clientSecret = ""

    var state: State = State()
        set(value) {
            field = value
            // The field is written first, so state stays current while stopped; the next
            // assignment after onStart delivers the whole accumulated state.
            if (started) view.updateState(value)
        }

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
    }

    init{
        // Runs during construction, before onStart can be called, so results that land earlier
        // reach the view only with a later state change.
        getSavedPayments()
    }

    fun getSavedPayments(){
        showLoader()
        Single.fromCallable { repo.listPaymentMethods() }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success) {
                    // With two methods the list is shown with both; with zero, list and retry are
                    // both hidden and savedPaymentsList keeps its previous contents.
                    if (response.data.isNotEmpty()){
                        state = state.copy(
                            savedPaymentsList = response.data,
                            listVisibility = AndroidView.VISIBLE,
                            retryLoadVisibility = AndroidView.GONE)
                    } else {
                        state = state.copy(
                            listVisibility = AndroidView.GONE,
                            retryLoadVisibility = AndroidView.GONE)
                    }
                    // Each state assignment is a separate update, so the view receives the data
                    // change and then the loader change.
                    hideLoader()
                } else {
                    hideLoader()
                    // A non-success response and a thrown error end the same way; only the thrown
                    // error is logged.
                    handleGetSavedPaymentsFail()
                }
            }) {
                hideLoader()
                handleGetSavedPaymentsFail()
                Timber.e(it)
            }
    }

    private fun handleGetSavedPaymentsFail(){
        // INVISIBLE keeps the list's layout space, unlike the GONE used on the other paths.
        state = state.copy(
            listVisibility = AndroidView.INVISIBLE,
            retryLoadVisibility = AndroidView.VISIBLE)
    }

    fun onCardSelected(paymentMethodModel: PaymentMethodModel){
        // The selection is only stored here; onCheckout reads its id.
        state = state.copy(
            selectedPaymentMethod = paymentMethodModel
        )
    }

    fun onCheckout(){
        if (!isCheckingOut){
            isCheckingOut = true
            // With no card selected, the id is an empty string, and the view decides whether a
            // body can still be built.
            val paymentMethodId = state.selectedPaymentMethod?.id ?: ""
            // A null body ends checkout at once with the default failure dialog, with no network
            // call and no loader.
            view.getPurchaseDateBody(paymentMethodId)?.let{ body ->
                showPurchasingLoader()
                Single.fromCallable { repo.createPaymentIntent(body) }
                    .subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe({ response ->
                        if (response is Response.Success){
                            val purchaseResponse = response.data
                            purchaseResponse.paymentIntentId?.let{
                                paymentIntentId = it
                            }
                            val theClientSecret = purchaseResponse.clientSecret
                            // A null secret means the purchase is done: the analytics event is
                            // always tracked, but the view call is skipped while stopped.
                            if (theClientSecret == null){
                                Analytics.track("dates_date_purchased")
                                if (started){
                                    view.onPurchaseSuccess()
                                }
                            }else {
                                clientSecret = theClientSecret
                                if (started){
                                    view.completePurchaseWithStripe(clientSecret, paymentMethodId)
                                }
                            }
                        } else if (response is Response.Error.OtherError) {
                            // The error body is parsed as JSON; if parsing fails, errorResponse
                            // stays null, so the default title and message are used.
                            val errorBody = response.errorBody
                            var errorResponse: ErrorResponseModel? = null

                            errorBody?.let {
                                try {
                                    errorResponse = ObjectMapper().readValue(errorBody, ErrorResponseModel::class.java)
                                    Timber.e("Create Payment Intent Error: \nCode: ${errorResponse?.code} \nStatus Text:  ${errorResponse?.status_text} \nMessage: ${errorResponse?.message}")
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                            isCheckingOut = false
                            hidePurchasingLoader()
                            // The loader is hidden before the dialog is built, so the two are not
                            // on screen together.
                            onPurchaseFailed(errorResponse?.code, errorResponse?.message)
                        }
                        else {
                            // Any other response type fails with no code or message.
                            isCheckingOut = false
                            hidePurchasingLoader()
                            onPurchaseFailed(null, null)
                        }
                    }) {
                        isCheckingOut = false
                        hidePurchasingLoader()
                        onPurchaseFailed(null, null)
                        Timber.e(it)
                    }
            } ?: run{
                // No loader was shown on this path, so nothing needs hiding.
                isCheckingOut = false
                onPurchaseFailed(null, null)
            }
        }
    }

    /**
     * The result is discarded, and no state changes.
     */
    fun cancelPaymentIntent(paymentIntentId: String){
        Single.fromCallable { repo.cancelPaymentIntent(paymentIntentId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    /**
     * On success the list is replaced with the returned methods. List visibility and
     * selectedPaymentMethod are left as they were.
     */
    fun onRemovePaymentMethod(payMethod: PaymentMethodModel) {
        showLoader()
            Single.fromCallable { repo.removePaymentMethod(payMethod) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) {
                        Analytics.track("dates_pay_method_removed")
                        state = state.copy(
                            savedPaymentsList = response.data
                        )
                        if (started){
                            // This runs only while started; otherwise the options dialog is left
                            // for the view.
                            view.dismissMoreOptionsDialog()
                        }
                        hideLoader()
                    } else {
                        hideLoader()
                        onRemovePaymentMethodFail(null, null)
                    }
                }) {
                    hideLoader()
                    // Only thrown errors supply a message; a non-success response passes two
                    // nulls.
                    onRemovePaymentMethodFail(null, it.message)
                    Timber.e(it)
                }
    }

    /**
     * The same loader flag is shared by loading, removal and purchasing.
     */
    fun showLoader(){
        state = state.copy(
            loaderVisibility = AndroidView.VISIBLE)
    }

    fun hideLoader(){
        state = state.copy(
            loaderVisibility = AndroidView.GONE)
    }

    private fun showPurchasingLoader(){
        showLoader()
    }

    fun hidePurchasingLoader(){
        hideLoader()
    }

    /**
     * A null code keeps the default title and message. For a code other than the two listed, the
     * default title is kept and the message becomes getCreditCardError's text, a line break, and
     * the issue-persists string.
     */
    fun onPurchaseFailed(errorCode: String?, message: String?){
        var title = res.getString(com.prilaren.dates.datessdk.R.string.unable_to_process_title)
        var errorMessage = res.getString(com.prilaren.dates.datessdk.R.string.dates_purchase_failed)
        errorCode?.let {
            when (it) {
                "sold_out" -> {
                    title = res.getString(com.prilaren.dates.datessdk.R.string.sold_out)
                    errorMessage = res.getString(com.prilaren.dates.datessdk.R.string.sold_out_message)
                }
                "invalid_purchase_error" -> {
                    title = res.getString(com.prilaren.dates.datessdk.R.string.limited_per_user_error_title)
                    errorMessage = res.getString(com.prilaren.dates.datessdk.R.string.limited_per_user_error_message)
                } else -> {
                    // A null server message is passed as an empty string.
                    errorMessage = "${getCreditCardError(it, res, message ?: "")}\n${res.getString(com.prilaren.dates.datessdk.R.string.error_issue_persists)}"
                }
            }
        }
        // Both the display text and the raw code and message go to the view.
        onError(title, errorMessage, null, errorCode, message)
    }

    fun onGenericError(errorMessage: String){
        // Passes a resource id instead of text; the view resolves which to show.
        onError(null, null, com.prilaren.dates.datessdk.R.string.error_issue_persists, null, errorMessage)
    }

    /**
     * The dismiss callback clears the dialog from state, and the view gets that update only while
     * started. The dialog may be null if the view returns none.
     */
    fun onError(title: String?, message: String?, messageId: Int?, errorCode: String?, errorMessage: String?){
        state = state.copy(
            dialog = view.getSupportModal(title, message, messageId, {state = state.copy(dialog = null)}, errorCode, errorMessage)
        )
    }

    private fun onRemovePaymentMethodFail(code: String?, message: String?){
        onError(null, null, com.prilaren.dates.datessdk.R.string.dates_remove_payment_failed, code, message)
    }

    /**
     * The visibility fields hold AndroidView constants (VISIBLE, INVISIBLE, GONE).
     */
    data class State(
        val dialog: Dialog? = null,
        val loaderVisibility: Int = AndroidView.GONE,
        val savedPaymentsList: List<PaymentMethodModel> = emptyList(),
        val selectedPaymentMethod: PaymentMethodModel? = null,
        val listVisibility: Int = AndroidView.VISIBLE,
        val retryLoadVisibility: Int = AndroidView.GONE
    )

    interface View {
        /**
         * Returning null makes the presenter treat checkout as failed without contacting the
         * server.
         */
        fun getPurchaseDateBody(paymentMethodId: String): PurchaseDateBody?
        fun getSupportModal(title: String?,
                            message: String?,
                            messageId: Int?,
                            dismissCallback: (() -> Unit),
                            errorCode: String?,
                            errorMessage: String?): AlertDialog?
        fun onPurchaseSuccess()
        /**
         * Called only when the server returned a client secret, with the same payment method id
         * that was sent.
         */
        fun completePurchaseWithStripe(clientSecret: String, paymentMethodId: String)
        /**
         * Receives every state assignment made while started.
         */
        fun updateState(state: State)
        /**
         * Called after a successful removal, only while started.
         */
        fun dismissMoreOptionsDialog()
    }
}
