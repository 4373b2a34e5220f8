/*
 * Holds the paywall screen's display data: features, selected plan, description text, photo URL,
 * admirer count, pricing and dialog. Each value lives in a Compose state holder that is wrapped in
 * LiveData. Each add* call writes the new value into its state holder and then posts that same
 * holder to the LiveData. Observers therefore get a stable MutableState whose reads drive
 * recomposition. The LiveData values stay null until the matching add* method has been called
 * once.
 */
package com.prilaren.ui.paywall

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

import java.util.Date

class PaywallViewModel: ViewModel() {
    /**
     * Plain value holder; age defaults to 0 and birthdate to null when not given.
     */
    data class User(val age: Int = 0, val birthdate: Date? = null)

    private val premiumFeaturesItem = MutableLiveData<MutableState<List<PaywallActivity.PremiumFeature>>>()
    private val premiumFeaturesItemImpl = mutableStateOf(listOf<PaywallActivity.PremiumFeature>())
    val premiumFeatures: LiveData<MutableState<List<PaywallActivity.PremiumFeature>>> get() = premiumFeaturesItem
    fun addPaywallFeaturesList(item: List<PaywallActivity.PremiumFeature>){
        // The state is written first, so Compose readers of an already-delivered holder update
        // right away, even before the posted value reaches observers.
        premiumFeaturesItemImpl.value = item
        // postValue works from any thread and delivers on the main thread. Several quick posts may
        // merge into one delivery, which loses nothing here because every post carries the same
        // holder object.
        premiumFeaturesItem.postValue(premiumFeaturesItemImpl)
    }

    private val selectedPlanItem = MutableLiveData<MutableState<PaywallActivity.Level>>()
    /**
     * A plan that was never chosen reads as Level.ONE from the holder, but the LiveData stays null
     * until addSelectedPlan runs.
     */
    private val selectedPlanItemImpl = mutableStateOf(PaywallActivity.Level.ONE)
    val selectedPlan: LiveData<MutableState<PaywallActivity.Level>> get() = selectedPlanItem
    fun addSelectedPlan(item: PaywallActivity.Level){
        selectedPlanItemImpl.value = item
        selectedPlanItem.postValue(selectedPlanItemImpl)
    }

    private val swlmDescItem = MutableLiveData<MutableState<String>>()
    private val swlmDescItemImpl = mutableStateOf("")
    val swlmDesc: LiveData<MutableState<String>> get() = swlmDescItem
    fun addSWLMDesc(item: String){
        swlmDescItemImpl.value = item
        swlmDescItem.postValue(swlmDescItemImpl)
    }

    private val swlmPhotoUrlItem = MutableLiveData<MutableState<String?>>()
    private val swlmPhotoUrlItemImpl = mutableStateOf<String?>(null)
    val swlmPhotoUrl: LiveData<MutableState<String?>> get() = swlmPhotoUrlItem
    fun addSWLMPhotoUrl(item: String?){
        swlmPhotoUrlItemImpl.value = item
        swlmPhotoUrlItem.postValue(swlmPhotoUrlItemImpl)
    }

    private val admirerCountItem = MutableLiveData<MutableState<Int>>()
    /**
     * An int-specialised state avoids boxing. It can be exposed as MutableState<Int> because
     * MutableIntState extends that interface.
     */
    private val admirerCountItemImpl = mutableIntStateOf(0)
    val admirerCount: LiveData<MutableState<Int>> get() = admirerCountItem
    fun addAdmirerCount(item: Int){
        // intValue is written instead of value to keep the unboxed path.
        admirerCountItemImpl.intValue = item
        admirerCountItem.postValue(admirerCountItemImpl)
    }

    private val pricingMapItem = MutableLiveData<MutableState<Map<String, Map<String, String>>?>>()
    /**
     * This is keyed by product id, then by field name, matching the map built by
     * parseInAppPurchasesProductDetails. Null means pricing has not been loaded.
     */
    private val pricingMapItemImpl = mutableStateOf<Map<String, Map<String, String>>?>(null)
    val pricingMap: LiveData<MutableState<Map<String, Map<String, String>>?>> get() = pricingMapItem
    fun addPricingMap(item: Map<String, Map<String, String>>?){
        pricingMapItemImpl.value = item
        pricingMapItem.postValue(pricingMapItemImpl)
    }

    private val dialogItem = MutableLiveData<MutableState<AlertDialog?>>()
    /**
     * Null here means no dialog should be shown.
     */
    private val dialogItemImpl = mutableStateOf<AlertDialog?>(null)
    val dialog: LiveData<MutableState<AlertDialog?>> get() = dialogItem
    fun addDialog(item: AlertDialog?){
        dialogItemImpl.value = item
        dialogItem.postValue(dialogItemImpl)
    }


}
