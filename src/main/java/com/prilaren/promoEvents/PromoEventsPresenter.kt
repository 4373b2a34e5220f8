/*
 * Runs the promo-code flow: the user types a code, validatePromoCode checks it on the IO
 * scheduler, and the reply becomes either new state plus a navigation call or an error dialog.
 * redeemPromoCode then sends the stored promo code and the confirmation code that a successful
 * validation saved, so it expects validation to run first. Every UI change goes through the state
 * setter, which pushes to the view only while started. Otherwise it marks the state dirty so
 * onStart can replay it. Navigation calls are simply skipped when not started.
 */
package com.prilaren.promoEvents

import androidx.annotation.StringRes
import com.prilaren.R
import com.prilaren.dataobjects.PromoSubscriptionType
import com.prilaren.dataobjects.RedeemPromoCodeRequestBody
import com.prilaren.dataobjects.ValidatePromoCodeResponse
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.premium.PremiumRepository
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class PromoEventsPresenter @Inject constructor(
    private val view: View,
    private val premiumRepo: PremiumRepository,
    private val userRepo: UserRepository,
    @Named("user__id") val userId: String
) {
    /**
     * Immutable snapshot the view renders; a change is made by assigning a copy so the setter
     * fires. A null dialog means none is shown, and loaderVisibility holds android View visibility
     * constants.
     */
    data class State(
        val dialog: Dialog? = null,
        val loaderVisibility: Int = android.view.View.GONE,
        val continueButtonEnabled: Boolean = false,
        val promoCode: String = "",
        val confirmationCode: String  = "",
        val subscriptionDescription: String = ""
    )

    interface View{
        fun updateState(state: State)
        fun getSupportModal(
            @StringRes messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String?,
            errorMessage: String?
        ): AlertDialog?
        fun openInvalidPromoCodeFrag()
        fun openRedeemConfirmationFrag()
        fun openAlreadyHasMutualFrag()
        fun openRedeemSuccessFrag()
    }
    
    
    var state = State()
        set(value) {
            field = value
            if(started){
                view.updateState(value)
                // Clearing the flag after a live push stops onStart from sending a state the view
                // already has.
                shouldUpdatesStateOnStart = false
            } else {
                // Only the latest value is kept, so intermediate states set while stopped are
                // never delivered.
                shouldUpdatesStateOnStart = true
            }
        }


    /**
     * Set by onStart and onStop; it also decides whether the response handlers may call the view's
     * navigation methods.
     */
    var started: Boolean = false

    private var shouldUpdatesStateOnStart: Boolean = false

    fun onCodeChanged(code: String) {
        state = state.copy(promoCode = code)
        // While started, this makes two updateState calls. Typing "A" into an empty field first
        // pushes promoCode "A" with the button still disabled, then pushes the enabled button.
        state = if (code.isNotEmpty()){
            state.copy(continueButtonEnabled = true)
        } else { state.copy(continueButtonEnabled = false) }
    }
    
    fun disableContinueButton() {
        state = state.copy(continueButtonEnabled = false)
    }

    fun validatePromoCode() {
        showLoader()
        // The blocking repository call runs on the IO scheduler and its result is handled on the
        // UI scheduler, so all state writes happen there.
        Single.fromCallable{
            userRepo.validatePromoCode(state.promoCode)
        }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI)
        .subscribe({ response ->
            hideLoader()
            // Only Success and OtherError are inspected; any other Response subtype shows the
            // generic dialog with no error code.
            when(response) {
                is Response.Success -> {
                    val data  = response.data as ValidatePromoCodeResponse
                    // Turns the product id into a month count as text; a THREEMONTH id gives "3",
                    // and an unknown id gives "".
                    val subscriptionDescription = when(data.productId) {
                        PromoSubscriptionType.ONEMONTH.productId -> "1"
                        PromoSubscriptionType.THREEMONTH.productId -> "3"
                        PromoSubscriptionType.SIXMONTH.productId -> "6"
                        PromoSubscriptionType.TWELVEMONTH.productId -> "12"
                        else -> ""
                    }
                    state = state.copy(confirmationCode = data.confirmationCode,
                    subscriptionDescription = subscriptionDescription)
                    // State is stored even when stopped, but the navigation is dropped; the stored
                    // state still reaches the view on the next onStart.
                    if(started) {view.openRedeemConfirmationFrag()}
                }
                is Response.Error.OtherError -> {
                    when (response.code){
                        // A 204 reply is treated as an invalid code.
                        204 -> {
                            if(started) {view.openInvalidPromoCodeFrag()}
                            Analytics.track("promo_code_invalid",
                                AnalyticsTrackerSelector.FIREBASE)
                        }

                        // A 409 reply is treated as the user already having the subscription.
                        409 -> {
                            Analytics.track("promo_code_already_have_premium",
                                AnalyticsTrackerSelector.FIREBASE)
                            if(started) {view.openAlreadyHasMutualFrag()}
                        }

                        else -> onGenericError(
                            response.code.toString(),
                            "validate promo code failed: ${response.message}"
                        )
                    }}
                else -> onGenericError(
                    null,
                    "validate promo code failed"
                )
            }
        }, { throwable ->
            hideLoader()
            // A thrown error is logged, then shown through the generic dialog with the throwable's
            // message.
            Timber.e(throwable)
            onGenericError(
                null,
                "validate promo code failed: ${throwable.message}"
            )
        })
    }

    fun redeemPromoCode() {
        showLoader()
        Single.fromCallable{
            // The state is read when the callable runs on the IO thread, so it uses whichever
            // codes are current at that moment.
            val body = RedeemPromoCodeRequestBody(state.confirmationCode)
            userRepo.redeemPromoCode(state.promoCode, body)
        }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                hideLoader()
                when(response) {
                    is Response.Success -> {
                        // Runs before the success screen opens and whether or not the presenter is
                        // started.
                        premiumRepo.invalidateCacheForUser(userId)
                        Analytics.track("promo_code_redeemed")
                        if(started) {view.openRedeemSuccessFrag()}
                    }
                    is Response.Error.OtherError -> {
                        when (response.code){
                            // Only 404 leads to the invalid-code screen here; every other code,
                            // including 409, gives the generic dialog with that code as text.
                            404 -> {
                                if(started) {view.openInvalidPromoCodeFrag()}
                                Analytics.track("promo_code_invalid",
                                    AnalyticsTrackerSelector.FIREBASE)
                            }

                            else -> onGenericError(
                                response.code.toString(),
                                "redeem promo code failed: ${response.message}"
                            )
                        }}
                    else -> onGenericError(
                        null,
                        "redeem promo code failed"
                    )
                }
            }, { throwable ->
                hideLoader()
                Timber.e(throwable)
                onGenericError(
                    null,
                    "redeem promo code failed: ${throwable.message}"
                )
            })
    }

    fun onStart() {
        started = true
        // Replays the state only if it changed while stopped.
        if(shouldUpdatesStateOnStart){ view.updateState(state) }
    }

    fun onStop() {
        started = false
    }

    private fun onGenericError(errorCode: String?, errorMessage: String) {
        // Every generic failure uses the same error_issue_persists message.
        onError(R.string.error_issue_persists, errorCode, errorMessage)
    }

    fun onError(@StringRes messageId: Int, errorCode: String?, errorMessage: String?) {
        // The dialog is kept in state so it is shown again by a replay after onStart. The dismiss
        // callback sets it back to null. If getSupportModal returns null, the state simply holds
        // no dialog.
        state = state.copy(dialog = view.getSupportModal(
            messageId,
            { state = state.copy(dialog = null) },
            errorCode,
            errorMessage
        ))
    }

    fun showLoader(){
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    fun hideLoader(){
        state = state.copy(loaderVisibility = android.view.View.GONE)
    }
}
