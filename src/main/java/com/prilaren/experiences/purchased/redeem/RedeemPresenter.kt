package com.prilaren.experiences.purchased.redeem

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.view.View.GONE
import android.view.View.VISIBLE
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.R
import com.prilaren.analytics.Analytics
import com.prilaren.experiences.supportingFiles.dataObjects.AddOnOrPurchasedItemModel
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceAddOnModel
import com.prilaren.experiences.supportingFiles.dataObjects.PurchasedExperience as PurchasedExperienceApiModel
import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.models.Photo
import com.prilaren.repo.Response
import com.prilaren.rx.AppSchedulers
import com.prilaren.util.ResourceProvider
import com.prilaren.util.getSmallestUrl
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

class RedeemPresenter @Inject constructor(
        private val view: View,
        private val repo: ExperiencesRepository,
        private val pref: SharedPreferences,
        private val res: ResourceProvider,
        @Named("user_id") val userId: Long) {

    /**
     * Each assignment pushes the new state to the view only while started; assignments made while
     * stopped are just stored in the field.
     */
    var state: RedeemAndReceiptState = RedeemAndReceiptState()
        set(newState) {
            field = newState
            if (started) {
                view.updateState(newState)
            }
        }
    var started: Boolean = false
    //fields
    var purchasedExperience = PurchasedExperience()
    var purchaseId: String? = ""


    //View

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
    }

    /**
     * The manager photo is cleared first so a photo from an earlier load can't show. The model
     * handed over by the view wins over fetching by purchaseId, and with neither the error dialog
     * closes the screen.
     */
    fun onLoad() {
        resetManagerPhoto()

        purchaseId = view.purchaseId

        val pe = view.purchasedExperience
        if (pe != null) {
            purchasedExperience = toPresenterPurchasedExperience(pe)
            populateState()
        } else if (purchaseId != null) {
            getPurchasedExperience(purchaseId!!)
        } else {
            onGetPurchasedExperienceFail()
        }
    }

    private fun populateState() {
        val includedItems = buildIncludedItemsList()

        // Content is copied in first so the visibility flags below can be derived from the stored
        // strings.
        state = state.copy(
                title = purchasedExperience.title,
                businessName = purchasedExperience.businessName,
                includedItemsList = includedItems,
                managerName = purchasedExperience.managerName,
                managerPhoto = purchasedExperience.managerPhoto,
                address = purchasedExperience.address,
                price = String.format("$%.2f", purchasedExperience.price),
                easyIdentifier = purchasedExperience.easyIdentifier)

        //state fields
        val isManagerPhotoNotSet = state.managerPhoto?.getSmallestUrl().isNullOrEmpty()
        val isManagerNameNotSet = state.managerName.isEmpty()
        val isBusinessNameNotSet = state.businessName.isEmpty()
        val isPriceNotSet = state.price.isEmpty()

        //set visibility
        state = state.copy(
                includedItemsGroupVisibility = if (includedItems.isNotEmpty()) VISIBLE else GONE,
                managerGroupVisibility = if (isManagerPhotoNotSet && isManagerNameNotSet) GONE else VISIBLE,
                businessAddressGroupVisibility = if (!isBusinessNameNotSet) VISIBLE else GONE,
                purchasePriceGroupVisibility = if (!isPriceNotSet) VISIBLE else GONE,
                easyIdentifierGroupVisibility = if (state.easyIdentifier.isNotEmpty()) VISIBLE else GONE)

        // Leaves the slide control in its start position whenever content is shown.
        view.resetSlideToRedeem()
    }

    /**
     * Included items come first, then add-ons; an add-on with a null title gets an empty name.
     */
    private fun buildIncludedItemsList(): List<AddOnOrPurchasedItemModel> {
        val results = mutableListOf<AddOnOrPurchasedItemModel>()
        val apiIncludedItems = purchasedExperience.purchasedItems.map { AddOnOrPurchasedItemModel(title = it, addOnModel = null) }
        val addOns = purchasedExperience.selectedAddOns.map { AddOnOrPurchasedItemModel(addOnModel = it, title = it.title ?: "") }

        results.addAll(apiIncludedItems)
        results.addAll(addOns)
        return results
    }

    data class PurchasedExperience(
            val id: String = "",
            val title: String = "",
            val businessName: String = "",
            val selectedAddOns: List<ExperienceAddOnModel> = listOf(),
            val purchasedItems: List<String> = listOf(),
            val managerName: String = "",
            val managerPhoto: Photo? = null,
            val address: String = "",
            val price: Double = 0.0,
            val easyIdentifier: String = ""
    )

    private fun toPresenterPurchasedExperience(pe: PurchasedExperienceApiModel): PurchasedExperience {
        val location = pe.experience.location
        val why = pe.experience.why
        var whyFirstLine = why ?: ""
        val splittedWhy = why?.split("\n")
        if (splittedWhy != null && splittedWhy.isNotEmpty()) {
            // Keeps only the text before the first newline, e.g. "Dinner for two\nDessert" gives
            // "Dinner for two".
            whyFirstLine = splittedWhy[0]
        }
        val managerPhoto = if (location != null && location.manager != null) {
            location.manager!!.managerImage
        } else {
            null
        }

        return PurchasedExperience(
            id = pe.purchaseId,
            title = pe.experience.title ?: "",
            businessName = location?.name ?: "",
            managerName = location?.manager?.name ?: "",
            managerPhoto = managerPhoto,
            address = location?.address ?: "",
            price = pe.paymentAmount.toDouble() / 100,
            easyIdentifier = pe.easyIdentifier,
            selectedAddOns = pe.experience.addOns ?: listOf(),
            purchasedItems = if (pe.experience.includedItems != null && pe.experience.includedItems!!.isNotEmpty()) {
                pe.experience.includedItems!!
            } else if (whyFirstLine.isNotEmpty()) {
                listOf(whyFirstLine)
            } else {
                listOf()
            })
    }

    @SuppressLint("CheckResult")
    fun getPurchasedExperience(purchaseId: String) {
        // The repository call runs on the IO scheduler and its result is handled on the UI
        // scheduler, so state is only changed there.
        Single.fromCallable { repo.getPurchaseInfoForEmployee(purchaseId) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) {
                        purchasedExperience = toPresenterPurchasedExperience(response.data)
                        populateState()
                    } else {
                        onGetPurchasedExperienceFail()
                    }
                }, { e ->
                    onGetPurchasedExperienceFail()
                    Timber.e(e)
                })
    }

    @SuppressLint("CheckResult")
    fun redeemDate(purchaseId: String) {
        Single.fromCallable { repo.redeemPurchase(purchaseId) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) {
                        // The event is tracked only after the server reports success, before the
                        // receipt is shown.
                        Analytics.track("date_redeemed")
                        view.showReceipt()
                    } else {
                        onRedeemFail()
                    }
                }, { e ->
                    onRedeemFail()
                    Timber.e(e)
                })
    }

    private fun resetManagerPhoto() {
        state = state.copy(
                managerPhoto = null,
                managerPhotoLoaded = false
        )
    }

    /**
     * The first load only starts a second load of the same photo; the photo counts as loaded only
     * after a later call with isFirstLoad false.
     */
    fun markManagerPhotoLoaded(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            view.doSecondLoadManagerPhoto(state.managerPhoto)
            return
        }

        state = state.copy(
            managerPhotoLoaded = true
        )
    }

    private fun onGetPurchasedExperienceFail() {
        state = state.copy(
                dialog = AlertDialog(title = res.getString(R.string.notes_purchase_error_oops),
                        message = res.getString(R.string.get_purchased_experience_fail),
                        positiveText = res.getString(R.string.ok),
                        positiveCallback = {
                            state = state.copy(dialog = null)
                            view.close()
                        },
                        dismissCallback = {
                            state = state.copy(dialog = null)
                            view.close()
                        }
                )
        )
    }

    fun onRedeemConfirm() {
        state = state.copy(
                dialog = AlertDialog(title = res.getString(R.string.redeem_purchase),
                        message = res.getString(R.string.redeem_confirm),
                        positiveText = res.getString(R.string.redeem),
                        positiveCallback = {
                            redeemDate(purchasedExperience.id)
                            state = state.copy(dialog = null)
                        },
                        negativeText = res.getString(R.string.cancel),
                        negativeCallback = { view.resetSlideToRedeem() },
                        dismissCallback = { state = state.copy(dialog = null) }
                )
        )
    }

    private fun onRedeemFail() {
        state = state.copy(
                dialog = AlertDialog(title = res.getString(R.string.redeem_failed_title),
                        message = res.getString(R.string.redeem_failed_message),
                        positiveText = res.getString(R.string.retry),
                        positiveCallback = {
                            redeemDate(purchasedExperience.id)
                            state = state.copy(dialog = null)
                        },
                        negativeText = res.getString(R.string.cancel),
                        negativeCallback = { view.resetSlideToRedeem() },
                        dismissCallback = { state = state.copy(dialog = null) }
                )
        )
    }


    interface View {
        fun updateState(redeemAndReceiptState: RedeemAndReceiptState)

        val purchaseId: String?

        val purchasedExperience: PurchasedExperienceApiModel?

        fun showReceipt()

        fun resetSlideToRedeem()

        fun close()

        fun doSecondLoadManagerPhoto(managerPhoto: Photo?)
    }
}
