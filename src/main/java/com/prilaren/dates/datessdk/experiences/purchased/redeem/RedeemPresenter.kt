/*
 * Drives a screen for redeeming a purchased experience. It takes the purchase either ready-made
 * from the view or by fetching it with the view's purchase id, and flattens it into
 * PurchasedExperience. From that it builds a RedeemAndReceiptState, which is pushed to the view
 * only between onStart and onStop. onLoad must run before redeeming, because onRedeemConfirm uses
 * the id of the loaded purchase. Every failure shows an AlertDialog kept in state.dialog, and each
 * dialog's callbacks set that field back to null.
 */
package com.prilaren.dates.datessdk.experiences.purchased.redeem

import android.view.View as AndroidView
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.AddOnOrPurchasedItemModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceAddOnModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PurchasedExperience as PurchasedExperienceData
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class RedeemPresenter @Inject constructor(
    private val view: View,
    private val repo: ExperiencesRepository,
    @param:Named("user__id") val userId: String,
    private val res: ResourceProvider
) {

    /**
     * Gates view updates. State changes made while this is false are still stored, but onStart
     * only sets the flag and does not re-send them.
     */
    var started = false

    /**
     * Each assignment pushes the whole state to the view, so a method that assigns twice, as
     * populateState does, causes two view updates.
     */
    var state = RedeemAndReceiptState()
        set(value) {
            field = value
            if (started)
                view.updateState(value)
        }

    /**
     * Contract for the hosting screen. purchaseId and purchasedExperience are read only once, in
     * onLoad.
     */
    interface View {

        val purchaseId: String?
        val purchasedExperience: PurchasedExperienceData?

        fun updateState(state: RedeemAndReceiptState)

        fun resetSlideToRedeem()
        /**
         * Called by markManagerPhotoLoaded after the first stage of the manager photo load
         * finishes.
         */
        fun doSecondLoadManagerPhoto(photo: Photo?)
        fun showReceipt()
        fun close()

        // Modals
        fun getSupportModal(
            messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String?,
            errorMessage: String?
        ): AlertDialog?
    }

    /**
     * Starts as "" but onLoad overwrites it with the view's value, which may be null.
     */
    private var purchaseId: String? = ""
    /**
     * Empty defaults until a load succeeds. A redeem confirmed before that would send id "".
     */
    private var purchasedExperience = PurchasedExperience()

    fun onStart() {
        this.started = true
    }

    fun onStop() {
        this.started = false
    }

    /**
     * Clears the old manager photo first. It then prefers data passed in by the view over a
     * network fetch, and shows the load-failure dialog only when both are null. An empty id is not
     * null, so it still triggers a fetch.
     */
    fun onLoad() {
        resetManagerPhoto()

        purchaseId = view.purchaseId
        val purchasedExperience_ = view.purchasedExperience
        if (purchasedExperience_ != null) {
            purchasedExperience = toPresenterPurchasedExperience(purchasedExperience_)
            populateState()
        } else if (purchaseId != null) {
            getPurchasedExperience(purchaseId!!)
        } else {
            onGetPurchasedExperienceFail()
        }
    }

    private fun populateState() {
        val includedItems = buildIncludedItemsList()
        // The price is already in dollars here. 0.0 shows the "free" string, and 12.5 is formatted
        // as "$12.50".
        state = state.copy(
            title = purchasedExperience.title,
            businessName = purchasedExperience.businessName,
            includedItemsList = includedItems,
            managerName = purchasedExperience.managerName,
            managerPhoto = purchasedExperience.managerPhoto,
            address = purchasedExperience.address,
            price = if (purchasedExperience.price == 0.0)
                res.getString(com.prilaren.dates.datessdk.R.string.free) else
                String.format("$%.2f", purchasedExperience.price),
            easyIdentifier = purchasedExperience.easyIdentifier
        )
        // This is a second copy because the visibility rules read the state written by the copy
        // above. The manager group is hidden only when the photo has no URL and the name is also
        // empty.
        state = state.copy(
            // Hide if no items
            includedItemsGroupVisibility = if (includedItems.isNotEmpty()) AndroidView.VISIBLE else AndroidView.GONE,
            // Hide if no manager data
            managerGroupVisibility =
                if (state.managerPhoto?.getSmallestUrl().isNullOrEmpty() && state.managerName.isEmpty())
                    AndroidView.GONE else AndroidView.VISIBLE,
            // Hide if no business name
            businessAddressGroupVisibility = if (state.businessName.isNotEmpty()) AndroidView.VISIBLE else AndroidView.GONE,
            // Hide if no price (shouldn't happen)
            purchasePriceGroupVisibility = if (state.price.isNotEmpty()) AndroidView.VISIBLE else AndroidView.GONE,
            // Hide if no code
            easyIdentifierGroupVisibility = if (state.easyIdentifier.isNotEmpty()) AndroidView.VISIBLE else AndroidView.GONE
        )
        // Puts the slider back to its start position once the screen shows fresh data.
        view.resetSlideToRedeem()
    }

    /**
     * Plain included-item strings come first and carry no add-on model. They are followed by the
     * selected add-ons, where a null title becomes "".
     */
    private fun buildIncludedItemsList(): List<AddOnOrPurchasedItemModel> {
        val items = arrayListOf<AddOnOrPurchasedItemModel>()

        items.addAll(purchasedExperience.purchasedItems.map { AddOnOrPurchasedItemModel(it, null) })
        items.addAll(purchasedExperience.selectedAddOns.map { AddOnOrPurchasedItemModel(it.title ?: "", it) })

        return items
    }

    /**
     * Maps nullable server fields to non-null defaults. The payment amount is divided by 100, so
     * 1250 becomes 12.5.
     */
    private fun toPresenterPurchasedExperience(data: PurchasedExperienceData): PurchasedExperience {
        val location = data.experience.location

        val why = data.experience.why
        // Only the first line of why is kept, so "Dinner\nDessert" gives "Dinner". split always
        // returns at least one element, so the fallback below matters only when why is null, and
        // then it yields "".
        val splitWhy = if (why != null) {
            why.split("\n")
        } else {
            null
        }
        val firstWhy = if (splitWhy != null && splitWhy.isNotEmpty()) {
            splitWhy[0]
        } else {
            data.experience.why ?: ""
        }

        return PurchasedExperience(
            id = data.purchaseId,
            title = data.experience.title ?: "",
            businessName = location?.name ?: "",
            selectedAddOns = data.experience.addOns ?: listOf(),
            purchasedItems = data.experience.includedItems.run {
                // Use includedItems if exists else fallback to why first section
                if (this != null && this.isNotEmpty()) this else {
                    // The why fallback is used only when includedItems is null or empty. An empty
                    // first line gives no items at all.
                    if (firstWhy.isNotEmpty()) listOf(firstWhy) else listOf()
                }
            },
            managerName = location?.manager?.name ?: "",
            managerPhoto = location?.manager?.managerImage,
            address = location?.address ?: "",
            price = data.paymentAmount / 100.0,
            easyIdentifier = data.easyIdentifier
        )
    }

    /**
     * The repository call runs on the IO scheduler and the results are handled on the UI
     * scheduler. A non-success Response and a thrown error both end in the same load-failure
     * dialog that closes the screen.
     */
    fun getPurchasedExperience(purchaseId: String) {
        Single.fromCallable { repo.getPurchaseInfoForEmployee(purchaseId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                {
                    if (it is Response.Success) {
                        purchasedExperience = toPresenterPurchasedExperience(it.data)
                        populateState()
                    } else
                        onGetPurchasedExperienceFail()
                },
                {
                    onGetPurchasedExperienceFail()
                    Timber.e(it)
                }
            )
    }

    /**
     * On success it records the analytics event and then shows the receipt. A non-success Response
     * opens the support modal with no error details. A thrown error passes its message along.
     */
    fun redeemDate(purchaseId: String) {
        Single.fromCallable { repo.redeemPurchase(purchaseId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                {
                    if (it is Response.Success) {
                        Analytics.track("dates_date_redeemed")
                        view.showReceipt()
                    } else
                        onRedeemFail(
                            null,
                            null
                        )
                },
                {
                    onRedeemFail(
                        null,
                        it.message
                    )
                    Timber.e(it)
                }
            )
    }

    /**
     * Resetting managerPhotoLoaded as well keeps the view from treating a stale photo as loaded.
     */
    private fun resetManagerPhoto() {
        state = state.copy(managerPhoto = null, managerPhotoLoaded = false)
    }

    /**
     * Two-stage photo load. The first completion asks the view to load the current photo again,
     * and only the second completion sets managerPhotoLoaded.
     */
    fun markManagerPhotoLoaded(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            view.doSecondLoadManagerPhoto(state.managerPhoto)
        } else {
            state = state.copy(managerPhotoLoaded = true)
        }
    }

    /**
     * Both OK and dismiss clear the dialog and close the screen, because it has nothing to show
     * without a purchase.
     */
    private fun onGetPurchasedExperienceFail() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(com.prilaren.dates.datessdk.R.string.notes_purchase_error_oops),
                message = res.getString(com.prilaren.dates.datessdk.R.string.get_purchased_experience_fail),
                positiveText = res.getString(com.prilaren.dates.datessdk.R.string.ok),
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

    /**
     * Redeem starts the request with the loaded purchase's id, then clears the dialog. Cancel only
     * resets the slider, and the dialog field is cleared by dismissCallback.
     */
    fun onRedeemConfirm() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(com.prilaren.dates.datessdk.R.string.redeem_purchase),
                message = res.getString(com.prilaren.dates.datessdk.R.string.redeem_confirm),
                positiveText = res.getString(com.prilaren.dates.datessdk.R.string.redeem),
                positiveCallback = {
                    redeemDate(purchaseId = purchasedExperience.id)
                    state = state.copy(dialog = null)
                },
                negativeText = res.getString(com.prilaren.dates.datessdk.R.string.actions_cancel),
                negativeCallback = {
                    view.resetSlideToRedeem()
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                }
            )
        )
    }

    /**
     * Always uses the generic redeem-failed message; callers supply only the optional code and
     * text.
     */
    private fun onRedeemFail(errorCode: String?, errorMessage: String?) {
        onError(com.prilaren.dates.datessdk.R.string.dates_redeem_failed, errorCode, errorMessage)
    }

    /**
     * The dialog comes from the view and may be null. Its dismiss callback clears state.dialog so
     * later updates don't show it again.
     */
    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        state = state.copy(
            dialog = view.getSupportModal(messageId = messageId,
                dismissCallback = {
                    state = state.copy(dialog = null)
                }, errorCode = errorCode, errorMessage = errorMessage)
        )
    }

    /**
     * Flat, non-null form of a purchase used by populateState. price is in dollars, and id is the
     * purchase id sent to redeemPurchase.
     */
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
}
