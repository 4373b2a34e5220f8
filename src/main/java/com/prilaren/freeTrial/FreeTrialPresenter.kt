/*
 * Runs a free-trial screen by holding a State of loader visibility and the current dialog, and
 * pushing each new State to the View only while started is true. onStart sets that flag and onStop
 * clears it. sendReceipt shows a verifying dialog and sends the receipt through PremiumRepository
 * on the IO scheduler. It handles the result on the UI scheduler, either invalidating the user's
 * cache and updating premium features or replacing the dialog with a support modal.
 * parseProductDetails turns billing product details into display prices keyed by product id.
 * Dialog callbacks feed back into the same state setter, mostly clearing the dialog.
 */
package com.prilaren.freeTrial

import com.android.billingclient.api.ProductDetails
import com.google.gson.JsonObject
import com.prilaren.CurrencySymbolPosition
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.premium.PremiumRepository
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Named
import org.json.JSONException
import timber.log.Timber

class FreeTrialPresenter @Inject constructor(
    private val view: View,
    @Named("user__id") val userId: String,
    private val premiumRepo: PremiumRepository,
    private val res: ResourceProvider
) {
    /**
     * Gates every view call, so nothing reaches the view between onStop and onStart; state changes
     * made meanwhile are kept and replayed by onStart.
     */
    var started = false
    var state = State()
        set(value) {
            // Stored before notifying, so a view that reads state back during updateState sees the
            // new value.
            field = value
            if (started) {
                view.updateState(value)
            }
        }

    /**
     * Hides the loader with GONE; the default State value 0 is android.view.View.VISIBLE.
     */
    fun hideLoader() {
        state = state.copy(loaderVisibility = android.view.View.GONE)
    }

    fun onStart() {
        started = true
        // Needed because changes made while stopped were never pushed to the view.
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    fun sendReceipt(gsonObject: JsonObject) {
        // Sets the verifying dialog before the request starts, so it is in state while the call
        // runs.
        onVerifyingPurchase()
            // The repository call runs off the UI thread, and both callbacks run on the UI
            // scheduler, so state writes and view calls happen there.
            Single.fromCallable { premiumRepo.sendReceipt(gsonObject) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response: Response<JsonObject> ->
                if (response is Response.Success) {
                    val body = response.data as JsonObject
                    Timber.d("onResponse: body:%s", body)
                    val valid = body["valid"].asBoolean
                    Timber.d("onResponse: valid:$valid")
                    if (valid) {
                        // The cache is invalidated even while stopped; only the analytics event
                        // and the view update wait for started.
                        premiumRepo.invalidateCacheForUser(userId)
                        if (started) {
                            Analytics.track("free_trial_success", mapOf("source" to "api"))
                            view.updatePremiumFeatures()
                        }
                    }
                } else {
                    if (started) {
                        view.dismissVerifyingPurchaseDialog()
                    }
                    // onError replaces whatever dialog is in state with the view's support modal.
                    onError(R.string.error_send_receipt_failed, null, null)
                }
            },
                {
                    if (started) {
                        view.dismissVerifyingPurchaseDialog()
                    }
                    // A null throwable message ends up as the text "null" in the modal's error
                    // string.
                    onError(R.string.error_send_receipt_failed, null, it.message)
                    Timber.e(it)
                })
    }

    /**
     * Reads each product separately and keys the result by productId, with "formattedPrice" and
     * "monthlyPrice" entries. A JSONException or UnsupportedOperationException drops only that
     * product.
     */
    fun parseProductDetails(productDetailsList: List<ProductDetails>): MutableMap<String, Map<String, String>> {
        val mutualSubscriptionsResult: MutableMap<String, Map<String, String>> = hashMapOf()
        for (productDetail in productDetailsList){
            try {
                val pricesResult = hashMapOf<String, String>()
                val productId = productDetail.productId
                // Only the first subscription offer is read; a missing offer leaves phasesList and
                // priceString null.
                val phasesList = productDetail.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList
                // With two or more phases the second (index 1) is priced, otherwise the first;
                // e.g. a 2-phase list reads index 1.
                val index = if((phasesList?.size ?: 0) > 1) 1 else 0
                val priceString = phasesList?.get(index)?.formattedPrice
                // Matches runs of characters that are not digits, spaces or dots. The loop keeps
                // the first non-empty run that is not "," or ".", e.g. "US$4.99" gives "US$". With
                // no match the symbol stays "".
                val priceSymbolPattern = Pattern.compile("[^\\d\\s.]*\\p{Sc}?[^\\d\\s.]*", Pattern.CASE_INSENSITIVE)
                val priceSymbolFinder = priceSymbolPattern.matcher(priceString ?: "")
                var currencySymbol = ""
                while (priceSymbolFinder.find()) {
                    val foundSymbol = priceSymbolFinder.group().trim()
                    if (foundSymbol.isEmpty()) continue
                    if (foundSymbol == ",") continue
                    if (foundSymbol == ".") continue
                    currencySymbol = foundSymbol
                    break
                }
                var symbolPosition: CurrencySymbolPosition = CurrencySymbolPosition.BEGINNING
                val pattern: Pattern =
                    Pattern.compile("([0-9.,]*)[\\s]*[A-Za-z]*[\\s]*[$currencySymbol][\\s]*[A-Za-z]*[\\s]*([0-9.,]*)", Pattern.CASE_INSENSITIVE)
                val priceFinder = pattern.matcher(priceString ?: "")
                // The last match decides: both groups filled gives MIDDLE, an empty group 1 gives
                // BEGINNING, and an empty group 2 gives END. E.g. "4,99 €" has group 1 "4,99" and
                // an empty group 2, so END.
                while (priceFinder.find()) {
                    /** search for digits from edges **/
                    if (!priceFinder.group(1).isNullOrEmpty() && !priceFinder.group(2).isNullOrEmpty()
                    ) {
                        symbolPosition = CurrencySymbolPosition.MIDDLE
                        continue
                    }
                    if (priceFinder.group(1).isNullOrEmpty()) {
                        symbolPosition = CurrencySymbolPosition.BEGINNING
                        continue
                    }
                    if (priceFinder.group(2).isNullOrEmpty()) {
                        symbolPosition = CurrencySymbolPosition.END
                    }
                }
                val priceDouble = phasesList?.get(index)?.priceAmountMicros
                // Micros are converted to units, e.g. 4990000 becomes 4.99; a missing amount gives
                // 0.0.
                val monthsPrice = (priceDouble?.toDouble() ?: 0.0) / 1000000
                // END and BEGINNING round to 2 places using the default locale. MIDDLE instead
                // takes Double.toString and puts the symbol in place of the separator, e.g. 4.99
                // with "kr" gives "4kr99".
                val formattedPrice = if (symbolPosition == CurrencySymbolPosition.END)
                    String.format(Locale.getDefault(), "%.2f%s", monthsPrice, currencySymbol)
                else if (symbolPosition == CurrencySymbolPosition.MIDDLE)
                    if (monthsPrice.toString().contains(","))
                        monthsPrice.toString().replace(",", currencySymbol)
                    else {
                        monthsPrice.toString().replace(".", currencySymbol)
                    }
                else
                    String.format(Locale.getDefault(), "%s%.2f", currencySymbol, monthsPrice)
                // The 3-month ids divide the total by 3 (14.97 gives 4.99), the 1-month ids use
                // the total, and any other id gets "". MIDDLE takes the symbol-after branch here.
                val monthlyPrice  = when (productId) {
                    "app.mutual.android.mutualuptrial.3month.2022.1" -> {
                        if (symbolPosition == CurrencySymbolPosition.BEGINNING)
                            String.format(Locale.getDefault(), "%s%.2f", currencySymbol, monthsPrice / 3)
                        else
                            String.format(Locale.getDefault(), "%.2f%s", monthsPrice / 3, currencySymbol)
                    }
                    "app.mutual.android.mutualuptrial.1month.2022.1" -> {
                        if (symbolPosition == CurrencySymbolPosition.BEGINNING)
                            String.format(Locale.getDefault(), "%s%.2f", currencySymbol, monthsPrice)
                        else
                            String.format(Locale.getDefault(), "%.2f%s", monthsPrice, currencySymbol)
                    }
                    "mutualup.1month.android.trial" -> {
                        if (symbolPosition == CurrencySymbolPosition.BEGINNING)
                            String.format(Locale.getDefault(), "%s%.2f", currencySymbol, monthsPrice)
                        else
                            String.format(Locale.getDefault(), "%.2f%s", monthsPrice, currencySymbol)
                    }
                    "mutualup.3months.android.trial" -> {
                        if (symbolPosition == CurrencySymbolPosition.BEGINNING)
                            String.format(Locale.getDefault(), "%s%.2f", currencySymbol, monthsPrice / 3)
                        else
                            String.format(Locale.getDefault(), "%.2f%s", monthsPrice / 3, currencySymbol)
                    }
                    else -> ""
                }
                pricesResult["formattedPrice"] = formattedPrice
                pricesResult["monthlyPrice"] = monthlyPrice
                // A repeated productId overwrites the earlier entry.
                mutualSubscriptionsResult[productId] = pricesResult
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: UnsupportedOperationException) {
                // Joins all frames, one per line, into a single Timber entry.
                val stackTrace = StringBuilder()
                if(e.stackTrace.isNotEmpty()){
                    for(stack in e.stackTrace){
                        stackTrace.append(stack.toString())
                        stackTrace.append("\n")
                    }
                } else{
                    stackTrace.append("No Stack trace")
                }
                Timber.e("Message: ${e.message ?: "no message"} StackTrace: $stackTrace")
            }
        }
        return mutualSubscriptionsResult
    }
    private fun onVerifyingPurchase() {
        state = state.copy(dialog = VerifyPurchaseDialog())
    }

    /**
     * Positive reports a bug only while started and leaves the dialog in state; negative and
     * dismiss clear it.
     */
    fun onAlreadyPurchasedError() {
        state = state.copy(
            dialog = AlertDialog(
                message = res.getString(R.string.premium_already_purchased_premium),
                positiveText = res.getString(R.string.send_bug_report),
                positiveCallback = { if (started) view.reportBug() },
                negativeText = res.getString(R.string.actions_no),
                negativeCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    /**
     * Positive ("go back") only clears the dialog, while negative calls dismissFreeTrial without
     * checking started.
     */
    fun onConfirmDismiss() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.free_trial_dismiss_title),
                message = res.getString(R.string.free_trial_dismiss_trial_desc),
                positiveText = res.getString(R.string.free_trial_go_back_desc),
                positiveCallback = { state = state.copy(dialog = null) },
                negativeText = res.getString(R.string.remind_later),
                negativeCallback = { view.dismissFreeTrial() },
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    fun onGenericError(message: String) {
        onError(R.string.error_issue_persists, null, message)
    }

    /**
     * The view builds the modal, which is stored in state rather than shown directly. errorMessage
     * is embedded in a fixed text, so null reads "null".
     */
    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        state = state.copy(
            dialog = view.getSupportModal(
                messageId,
                dismissCallback = { state = state.copy(dialog = null) },
                errorCode,
                "failed to purchase premium subscription from free trial: $errorMessage"
            )
        )
    }

    /**
     * A null dialog means no dialog; each change is made with copy so the setter fires.
     */
    data class State(
        val loaderVisibility: Int = 0,
        val dialog: Dialog? = null
    )

    /**
     * Marks the verifying step; the view sees it only through updateState.
     */
    class VerifyPurchaseDialog : Dialog

    interface View {
        fun finish()
        fun dismissFreeTrial()
        fun dismissVerifyingPurchaseDialog()
        fun updatePremiumFeatures()
        fun reportBug()
        /**
         * Returns an AlertDialog so the presenter can keep it in State like any other dialog.
         */
        fun getSupportModal(
            messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String?,
            errorMessage: String?
        ): AlertDialog

        fun updateState(state: State)
    }
}
