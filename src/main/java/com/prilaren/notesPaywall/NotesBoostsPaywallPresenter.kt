/*
 * Drives a paywall screen for buying note or boost packs. It keeps an immutable State and pushes
 * each new copy to the View while started, or holds it until onStart. It loads the user's premium
 * balance to set the up button's visibility and reads the stored note or boost count. It turns
 * store product details into per-unit price strings, and sends purchase receipts to the premium
 * repository, consuming the purchase when the receipt is valid and reporting failures to Sentry
 * and Crashlytics. Dialogs are sent as one-shot values: each is set in state and cleared right
 * after, so only the update that carries it shows it.
 */
package com.prilaren.notesPaywall

import android.content.SharedPreferences
import androidx.annotation.StringRes
import com.android.billingclient.api.ProductDetails
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import com.prilaren.CurrencySymbolPosition
import com.prilaren.R
import com.prilaren.getNoteOrBoostCountText
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.ErrorResponseModel
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.roundToSpecificDecimal
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.premium.PremiumRepository
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.sentry.Sentry
import java.io.IOException
import java.math.BigDecimal
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Named
import org.json.JSONException
import timber.log.Timber

class NotesBoostsPaywallPresenter @Inject constructor(
    private val view: View,
    private val userRepo: UserRepository,
    private val premiumRepo: PremiumRepository,
    private val pref: SharedPreferences,
    val res: ResourceProvider,
    @Named("user__id") val userId: String
) {
    /**
     * Holds only the premium-balance subscription; it is replaced on each
     * getPremiumBalanceAndPopulateState call and disposed in onStop.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Callbacks the presenter needs from the screen hosting it; the presenter calls most of them
     * only while started is true.
     */
    interface View {
        val pwallType: PaywallConfigurationEnum
        fun updateState(state: State)
        fun startBillingConnection()
        fun finish(shouldReopenActionSheet: Boolean)
        fun consumePurchase(purchasToken: String)
        fun dismissVerifyingPurchaseDialog()
        fun getSupportModal(
            @StringRes messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String?,
            errorMessage: String?
        ): AlertDialog?
    }

    /**
     * Visibility fields hold android.view.View constants; the defaults show the loader and up
     * button, hide the count and keep the purchase button disabled until billing is ready.
     */
    data class State(
        val dialog: Dialog? = null,
        val count: Int = 0,
        val countString: String = "",
        val countVisibility: Int = android.view.View.GONE,
        val loaderVisibility: Int = android.view.View.VISIBLE,
        val mutualUpButtonVisibility: Int = android.view.View.VISIBLE,
        val enablePurchaseButton: Boolean = false,
        val otherUsersPhotoUrl: String = "",
    )


    /**
     * Every change goes through this setter, so each copy() assignment in the presenter is one
     * view update when started.
     */
    var state: State = State()
        set(value) {
            field = value
            /**
             * While stopped, only a flag is set, and onStart replays the latest state once instead
             * of every missed change.
             */
            if (started) view.updateState(value)
            else shouldUpdateStateOnStart = true
        }
    /**
     * True between onStart and onStop; it gates the view calls made from async results and dialog
     * callbacks, which can arrive after the screen stops.
     */
    var started = false

    /**
     * Last successful balance from the repository, or null if none has arrived or the response
     * carried no data.
     */
    private var premiumBalanceModel: PremiumBalanceModel? = null

    fun getPremiumBalanceAndPopulateState() {
        // A fresh container is created because onStop disposes the old one, so calling this again
        // after onStart subscribes anew.
        disposables = CompositeDisposable()
        // take(2) handles at most the first two emissions from the repository stream and then ends
        // the subscription, so later balance changes are not reflected.
        disposables?.add(
            premiumRepo.getForUser(userId)
                .subscribeOn(AppSchedulers.IO)
                .take(2)
                .observeOn(AppSchedulers.UI)
                .subscribe(
                    {
                        // Only a Success updates the button; any other Response opens the
                        // premium-failed support modal.
                        if (it is Response.Success) {
                            premiumBalanceModel = it.data
                            premiumBalanceModel?.let { model ->
                                state = if (model.enabled == true) {
                                    state.copy(mutualUpButtonVisibility = android.view.View.GONE)
                                } else {
                                    state.copy(mutualUpButtonVisibility = android.view.View.VISIBLE)
                                }
                            } ?: run {
                                state = state.copy(mutualUpButtonVisibility = android.view.View.VISIBLE)
                            }
                        } else {
                            onError(R.string.error_premium_failed, null, null)
                        }
                    },
                )

        )
    }

    /**
     * Shows the count stored in preferences for the current paywall type, using "note_count" for
     * NOTES and "boost_count" for any other type, with 0 when the key is absent.
     */
    fun setCount() {
        if (view.pwallType == PaywallConfigurationEnum.NOTES) {
            state = state.copy(count = pref.getInt("note_count", 0))
            // This second copy reads state.count from the assignment just above, so the two steps
            // must stay in this order.
            state = state.copy(
                countString = getNoteOrBoostCountText(state.count, false),
                countVisibility = android.view.View.VISIBLE
            )
        } else {
            state = state.copy(count = pref.getInt("boost_count", 0))
            state = state.copy(
                countString = getNoteOrBoostCountText(state.count, false),
                countVisibility = android.view.View.VISIBLE
            )
        }
    }

    fun invalidatePremiumCache() {
        premiumRepo.invalidateCacheForUser(userId)
    }

    /**
     * Verifies a purchase receipt with the backend and, if the response marks it valid, records
     * analytics and asks the view to consume the purchase by its token.
     */
    fun sendReceipt(gsonObject: JsonObject, purchaseToken: String) {
        // Shows the verifying dialog before the network call; handleError dismisses it on the
        // failure paths.
        onVerifyingPurchase()
        // fromCallable runs the blocking repository call on the IO scheduler, and the result is
        // handled on the UI scheduler.
        Single.fromCallable {
            premiumRepo.sendReceipt(gsonObject)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                if (it is Response.Success) {
                    val body: JsonObject = it.data
                    Timber.d("onResponse: body:%s", body)
                    // Reads the "valid" field of the response body as a boolean; a false value
                    // skips analytics and consumption.
                    val valid: Boolean = body.get("valid").asBoolean
                    Timber.d("onResponse: valid:$valid")
                    if (valid) {
                        if (view.pwallType == PaywallConfigurationEnum.NOTES)
                            // The pack_size value is the Gson element's JSON text, so a string
                            // productId is recorded with its quotes.
                            Analytics.track(
                                "note_purchase", mapOf(
                                    "source" to "notes_purchase",
                                    "pack_size" to gsonObject.get("productId").toString(),
                                )
                            )
                        else
                            Analytics.track(
                                "boost_purchase", mapOf(
                                    "source" to "boosts_purchase",
                                    "pack_size" to gsonObject.get("productId").toString(),
                                )
                            )
                        // Consumption needs the billing client held by the view, so it is done
                        // only while the screen is started.
                        if (started) {
                            view.consumePurchase(purchaseToken)
                        }
                    }
                } else if (it is Response.Error.OtherError) {
                    val info = "SendReceiptFailed" + " message " + it.message +
                            " code " + it.code + " body " + gsonObject.toString()
                    // When an error body is present, it is parsed with Jackson into
                    // ErrorResponseModel for a more detailed report; if parsing throws
                    // IOException, the plain message, code and request text are logged instead.
                    if (it.errorBody != null) {
                        try {
                            val errorResponseModel = ObjectMapper().readValue(
                                it.errorBody,
                                ErrorResponseModel::class.java
                            )
                            val details = "SendReceiptFailed: \n" +
                                    "Code: ${errorResponseModel.code} \n" +
                                    "Status Text:  ${errorResponseModel.status_text} \n" +
                                    "Message: ${errorResponseModel.message} \n" +
                                    " body " + gsonObject.toString()
                            Timber.e(details)
                            logErrors(details)

                        } catch (e: IOException) {
                            e.printStackTrace()
                            logErrors(info)
                        }
                    } else
                        logErrors(info)
                    // Every non-success branch ends in handleError, so the verifying dialog is
                    // dismissed and the support modal shown whatever was logged.
                    handleError()
                } else if (it is Response.Error) {
                    val info = "SendReceiptFailed" + " message " + it.message +
                            " code " + it.code + " body " + gsonObject.toString()
                    logErrors(info)
                    handleError()
                } else {
                    handleError()
                }

            },
                { throwable ->
                    handleError()
                    timber.log.Timber.e(throwable)
                    Sentry.captureException(throwable)
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }
            )

    }

    /**
     * Sends the text to Sentry as a message and to Crashlytics wrapped in an Exception, since
     * Crashlytics records exceptions rather than plain strings.
     */
    private fun logErrors(
        error: String
    ) {
        Sentry.captureMessage(error)
        FirebaseCrashlytics.getInstance().recordException(Exception(error))
    }

    /**
     * Dismisses the verifying dialog only when started, but always shows the send-receipt-failed
     * modal through state.
     */
    private fun handleError() {
        if (started) {
            view.dismissVerifyingPurchaseDialog()
        }
        onError(R.string.error_send_receipt_failed, null, null)
    }

    /**
     * Builds a map from product id to a one-entry map holding "pricePerNote", the pack price
     * divided by the pack size and formatted with the currency symbol found in the store's
     * formatted price.
     */
    fun parseProductDetails(productDetailsList: List<ProductDetails>): Map<String, Map<String, String>> {

        val productDetailsMap = HashMap<String, Map<String, String>>()

        for (productDetail in productDetailsList) {
            try {
                //for each product id inside of these, create a new map
                val singleProductMap = mutableMapOf<String, String>()
                var pricePerNote = ""
                val productID = productDetail.productId
                val price = productDetail.oneTimePurchaseOfferDetails?.formattedPrice
                // Each match is a run of characters that are not digits, spaces or dots, around an
                // optional currency symbol; for "$4.99" the first match is "$", and for "4,99 €"
                // the matches "," and "€" come in turn.
                val currencySymbolSpecification =
                    Pattern.compile("[^\\d\\s.]*\\p{Sc}?[^\\d\\s.]*", Pattern.CASE_INSENSITIVE)
                val currencyMatcher: java.util.regex.Matcher =
                    currencySymbolSpecification.matcher(price ?: "")
                // first non-empty match that is not a decimal or grouping separator, otherwise empty
                var spliceCharacter = ""
                // The "," in "4,99 €" is a grouping or decimal mark, not a symbol, so it is
                // skipped and "€" becomes the splice character.
                while (currencyMatcher.find()) {
                    val candidate = currencyMatcher.group().trim()
                    if (candidate.isNotEmpty() && candidate != "," && candidate != ".") {
                        spliceCharacter = candidate
                        break
                    }
                }
                var currencyPosition = CurrencySymbolPosition.BEGINNING
                //check if the currency symbol is at the beginning, in the middle, or at the end of the price string
                val currencySymbolPositionSpecification =
                    Pattern.compile(
                        "([0-9.,]*)[\\s]*[A-Za-z]*[\\s]*[" + spliceCharacter + "][\\s]*[A-Za-z]*[\\s]*([0-9.,]*)",
                        Pattern.CASE_INSENSITIVE
                    )
                // The symbol text is used as a character class, and group 1 and group 2 capture
                // the digits before and after it; for "$4.99" group 1 is empty and group 2 is
                // "4.99", for "4,99 €" group 1 is "4,99" and group 2 is empty.
                val m = currencySymbolPositionSpecification.matcher(price ?: "")
                // Each match overwrites currencyPosition, so the last match decides: digits on
                // both sides give MIDDLE, none before give BEGINNING, none after give END.
                while (m.find()) {
                    if (m.group(1) != null && m.group(1).isNotEmpty() && m.group(2) != null && m.group(2)
                            .isNotEmpty()
                    ) {
                        currencyPosition = CurrencySymbolPosition.MIDDLE
                        continue
                    }
                    if (m.group(1) == null || m.group(1).isEmpty()) {
                        currencyPosition = CurrencySymbolPosition.BEGINNING
                        continue
                    }
                    if (m.group(2) == null || m.group(2).isEmpty()) {
                        currencyPosition = CurrencySymbolPosition.END
                    }
                }
                // A missing one-time offer yields 0 micros, so the price becomes 0.0 rather than
                // failing.
                val priceAmountMicros = productDetail.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0
                // Micros are millionths of the currency unit, so 4_990_000 becomes 4.99.
                val priceNumberNotFormatted = (priceAmountMicros / 1_000_000.0).toString()
                val priceNumber = BigDecimal(priceNumberNotFormatted)

                // Only the listed pack ids get a price; the pack size is the divisor, so a 60-pack
                // at 29.99 gives 29.99 / 60 ≈ 0.4998 before the rounding helper.
                when (productID) {
                    "app.mutual.android.boosts.60pack", "app.ark.android.boosts.60pack" -> {
                        val packSize = BigDecimal(60.0.toString())
                        val priceValue =
                            roundToSpecificDecimal(priceNumber.toDouble() / packSize.toDouble(), 2, 2)
                        // Only BEGINNING puts the symbol first; MIDDLE and END both append it, and
                        // %.2f formats in the default locale, so the decimal mark follows the
                        // device.
                        pricePerNote = if (currencyPosition == CurrencySymbolPosition.BEGINNING) {
                            String.format("%s%.2f", spliceCharacter, priceValue)
                        } else {
                            String.format("%.2f%s", priceValue, spliceCharacter)
                        }
                    }
                    "app.mutual.android.notes.60pack", "app.ark.android.notes.60pack" -> {
                        val packSize = BigDecimal(60.0.toString())
                        val priceValue =
                            roundToSpecificDecimal(
                                priceNumber.toDouble() / packSize.toDouble(),
                                2,
                                3
                            )
                        pricePerNote = if (currencyPosition == CurrencySymbolPosition.BEGINNING) {
                            String.format("%s%.2f", spliceCharacter, priceValue)
                        } else {
                            String.format("%.2f%s", priceValue, spliceCharacter)
                        }
                    }
                    "app.mutual.android.boosts.30pack", "app.ark.android.boosts.30pack" -> {
                        val packSize = BigDecimal(30.0.toString())
                        val priceValue =
                            roundToSpecificDecimal(
                                priceNumber.toDouble() / packSize.toDouble(),
                                2,
                                3
                            )
                        pricePerNote = if (currencyPosition == CurrencySymbolPosition.BEGINNING) {
                            String.format("%s%.2f", spliceCharacter, priceValue)
                        } else {
                            String.format("%.2f%s", priceValue, spliceCharacter)
                        }

                    }
                    "app.ark.android.notes.15pack", "app.mutual.android.notes.15pack" -> {
                        val packSize = BigDecimal(15.0.toString())
                        val priceValue =
                            roundToSpecificDecimal(
                                priceNumber.toDouble() / packSize.toDouble(),
                                2,
                                3
                            )
                        pricePerNote = if (currencyPosition == CurrencySymbolPosition.BEGINNING) {
                            String.format("%s%.2f", spliceCharacter, priceValue)
                        } else {
                            String.format("%.2f%s", priceValue, spliceCharacter)
                        }

                    }
                    "app.ark.android.boosts.6pack", "app.mutual.android.boosts.6pack" -> {
                        val packSize = BigDecimal(6.toDouble().toString())
                        val priceValue =
                            roundToSpecificDecimal(
                                priceNumber.toDouble() / packSize.toDouble(),
                                2,
                                2
                            )
                        pricePerNote = if (currencyPosition == CurrencySymbolPosition.BEGINNING) {
                            String.format("%s%.2f", spliceCharacter, priceValue)
                        } else {
                            String.format("%.2f%s", priceValue, spliceCharacter)
                        }

                    }
                    "app.mutual.android.notes.3pack", "app.ark.android.notes.3pack" -> {
                        val packSize = BigDecimal(3.0.toString())
                        val priceValue =
                            roundToSpecificDecimal(
                                priceNumber.toDouble() / packSize.toDouble(),
                                2,
                                3
                            )
                        pricePerNote = if (currencyPosition == CurrencySymbolPosition.BEGINNING) {
                            String.format("%s%.2f", spliceCharacter, priceValue)
                        } else {
                            String.format("%.2f%s", priceValue, spliceCharacter)
                        }
                    }
                }

                // Any id not matched above is still added, with an empty pricePerNote.
                singleProductMap["pricePerNote"] = pricePerNote
                productDetailsMap[productID] = singleProductMap

            } catch (e: JSONException) {
                // A product that throws here is left out of the result, since the map is filled
                // only at the end of the try block.
                e.printStackTrace()
            } catch (e: UnsupportedOperationException) {
                // The stack trace is flattened into the exception message sent to Crashlytics, one
                // frame per line.
                val message = StringBuilder()
                val trace = e.stackTrace
                if (trace.isNotEmpty()) {
                    for (element in e.stackTrace) {
                        message.append(element.toString()).append("\n")
                    }
                } else {
                    message.append("No Stack trace")
                }
                val breadcrumb = e.message ?: "no message"
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Message: $breadcrumb" + "StackTrace: $message"))
            }
        }
        return productDetailsMap
    }


    /**
     * Replays the last state only if a change happened while stopped, then clears the flag.
     */
    fun onStart() {
        started = true
        if (shouldUpdateStateOnStart) {
            shouldUpdateStateOnStart = false
            view.updateState(state)
        }
    }

    /**
     * Disposing here ends the premium-balance subscription; the receipt subscription is not in
     * this container and still delivers, relying on started to skip view calls.
     */
    fun onStop() {
        started = false
        disposables?.dispose()
    }

    /**
     * Set by the state setter while stopped and cleared in onStart.
     */
    var shouldUpdateStateOnStart: Boolean = false

    fun showLoader() {
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    fun hideLoader() {
        state = state.copy(loaderVisibility = android.view.View.GONE)
    }

    fun enablePurchaseButton() {
        state = state.copy(enablePurchaseButton = true)
    }

    fun disablePurchaseButton() {
        state = state.copy(enablePurchaseButton = false)

    }

    /**
     * Offers a retry that reconnects billing and a cancel that finishes the screen with
     * shouldReopenActionSheet true; both only act on the view while started.
     */
    fun onBillingDisconnected() {
        state = state.copy(dialog = AlertDialog(
            res.getString(R.string.notes_purchase_error_oops),
            res.getString(R.string.billing_disconnected),
            null,
            res.getString(R.string.actions_retry),
            {
                if (started) {
                    view.startBillingConnection()
                }
            },
            res.getString(R.string.actions_cancel),
            {
                if (started) {
                    view.finish(true)
                }
                // Clearing the dialog after finish keeps a later state push from carrying this
                // dialog.
                state = state.copy(dialog = null)
            },
            null,
            null,
            {
                state = state.copy(dialog = null)
            }
        )
        )
        // The dialog reaches the view through the assignment above; clearing it at once keeps the
        // stored state free of it, so the dialog is shown once.
        state = state.copy(dialog = null)
    }

    /**
     * Shows the issue-persists modal, passing only the message through as the error message.
     */
    fun onPurchaseError(code: String?, message: String?) {
        onError(R.string.error_issue_persists, null, message)
    }

    /**
     * Builds the support modal through the view and delivers it as a one-shot dialog; its dismiss
     * callback also clears the dialog from state.
     */
    fun onError(
        @StringRes messageId: Int,
        errorCode: String?,
        errorMessage: String?
    ) {
        state = state.copy(
            dialog = view.getSupportModal(
                messageId,
                {
                    state = state.copy(dialog = null)
                },
                errorCode,
                errorMessage
            )
        )
        state = state.copy(dialog = null)
    }

    /**
     * Delivers the verifying dialog once, then clears it from stored state like the other dialogs.
     */
    private fun onVerifyingPurchase() {
        state = state.copy(dialog = VerifyPurchaseDialog())
        state = state.copy(dialog = null)
    }

    /**
     * Carries no data; only its type tells it apart from other Dialog values in State.
     */
    class VerifyPurchaseDialog : Dialog
}
