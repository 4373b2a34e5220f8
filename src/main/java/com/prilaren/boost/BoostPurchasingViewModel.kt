/*
 * Runs a one-off in-app boost purchase for a Compose screen and carries the fields and callbacks
 * that PurchasingViewModelInterface needs. The init block injects dependencies, and the interface
 * properties then copy them. Callbacks from billing (handleGetPremiumCompletion,
 * onPurchaseSuccess, onDoNotRetryReConnecting) each write a modified copy of the current
 * BoostState into boostState. The UI collects boostState and calls turnOffAction once it has
 * handled an action.
 */
package com.prilaren.boost

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.prilaren.api.repos.PremiumRepository
import com.prilaren.billing.BillingImpl
import com.prilaren.billing.PurchasingViewModelInterface
import com.prilaren.dataobjects.BoostCurrentStatus
import com.prilaren.dataobjects.BoostStatus
import com.prilaren.dataobjects.ComposeActions
import com.prilaren.di.Injection
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Error
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class BoostPurchasingViewModel: ViewModel(), PurchasingViewModelInterface {
    @Inject
    lateinit var premiumRepository: Lazy<PremiumRepository>

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var billingImpl: Lazy<BillingImpl>

    override var userId: String? = ""

    // Injection has to happen before the properties below read the injected dependencies
    init {
        Injection.inject(this)
        // The elvis turns a null result into an empty id, so userId is empty when no id is stored.
        userId = pref.getString("user__id", "") ?: ""
    }

    /**
     * Kotlin runs initializers and init blocks in declaration order, so these run after injection.
     * Moving them above the init block would read unset lateinit fields and throw
     * UninitializedPropertyAccessException.
     */
    override val premiumRepo: Lazy<PremiumRepository> = premiumRepository
    override val sharedPref: SharedPreferences = pref
    override val res: ResourceProvider = resourceProvider
    override var billingManager: Lazy<BillingImpl> = billingImpl

    override var success = false
    override var hasSentReceipt = false
    /**
     * There is one product id, queried as an INAPP product per productType below.
     */
    override val listOfProductIds: MutableList<String> = mutableListOf("app.mutual.android.profileboost.1day.2025.1")
    override var listOfProductDetails: List<ProductDetails>? = null
    override var pricingMap: Map<String, Map<String, String>> = mapOf()
    override val productType: String = BillingClient.ProductType.INAPP
    override val errorItem = MutableLiveData<MutableState<Error>>()
    // No error until addError sets one; nothing reads the holder before errorItem posts it.
    @Suppress("UNCHECKED_CAST")
    override val errorItemImpl = mutableStateOf<Error?>(null) as MutableState<Error>
    override val dialogItem = MutableLiveData<MutableState<AlertDialog?>>()
    override val dialogItemImpl = mutableStateOf<AlertDialog?>(null)
    /**
     * The button starts with a fixed price string and disabled.
     */
    override val _purchasingViewState = MutableStateFlow(
        PurchasingViewModelInterface.PurchasingViewState(
            purchaseButtonText = getPurchaseButtonString("$7.99"),
        )
    )
    override val purchasingViewState: StateFlow<PurchasingViewModelInterface.PurchasingViewState> = _purchasingViewState.asStateFlow()


    // BoostState to hold the current state of the user's boost
    data class BoostState(
        val boostStatus: BoostStatus = BoostStatus.NEVER,
        val action: ComposeActions? = null,
        val isWithinTimeFrame: Boolean = false
    )

    // StateFlow to hold the current BoostState
    private val _boostState = MutableStateFlow(BoostState())
    val boostState: StateFlow<BoostState> = _boostState.asStateFlow()

    override var consumeCount = 0

    override fun handleGetPremiumCompletion(boost: BoostCurrentStatus?) {
        if (boost == null) return
        Timber.i("billingManager newBoostFeature.connected status $boost")
        // The Boolean result is discarded. Only the state updates done through the callbacks
        // matter here.
        isBoostCompleted(boost)
    }

    override fun onPurchaseSuccess() {
        // The flag is cleared before the success action is emitted, so the completion screen can
        // show again for this new boost.
        resetCompletionScreenShownPref()
        updateState(_boostState.value.copy(action = ComposeActions.BOOST_PURCHASE_SUCCESS))
    }

    override fun onDoNotRetryReConnecting() {
        close()
    }

    /**
     * Resets the flag so the boost completion screen is shown again
     */
    private fun resetCompletionScreenShownPref() {
        pref.edit {
            putBoolean("boost_complete_screen_shown_once", false)
        }
    }

    private fun close() {
        updateState(_boostState.value.copy(action = ComposeActions.CLOSE_BOTTOM_SHEET))
    }

    private fun isBoostCompleted(currentBoostStatus: BoostCurrentStatus): Boolean {
        // This delegates to the three-argument isBoostCompleted overload. It passes one callback
        // that writes the status into BoostState and another that writes the time-frame flag.
        return isBoostCompleted(
            currentBoostStatus,
            { status ->
                updateState(_boostState.value.copy(boostStatus = status))
            },
            { isWithinTimeFrame ->
                updateIsWithinTimeFrame(isWithinTimeFrame)
            }
        )
    }

    /**
     * This exposes the mutable holder under the read-only LiveData type.
     */
    override val error: LiveData<MutableState<Error>>
        get() = errorItem

    override val dialog: LiveData<MutableState<AlertDialog?>>
        get() = dialogItem

    /**
     * Updates the state of the boost
     *
     * @param state The new state to be set.
     */
    private fun updateState(state: BoostState) {
        // StateFlow skips values equal to the current one. Setting BOOST_PURCHASE_SUCCESS twice
        // without turnOffAction in between gives only one emission.
        _boostState.value = state
    }

    fun updateStatus(status: BoostStatus) {
        updateState(_boostState.value.copy(boostStatus = status))
    }

    fun updateIsWithinTimeFrame(isWithinTimeFrame: Boolean) {
        updateState(_boostState.value.copy(isWithinTimeFrame = isWithinTimeFrame))
    }

    fun turnOffAction() {
        // StateFlow hands its latest value to every new collector. Without clearing the action, a
        // collector that starts later would act on the old action again.
        updateState(_boostState.value.copy(action = null))
    }
    override var isPurchasing: Boolean = false
}
