/*
 * An immutable snapshot of what the redeem and receipt view shows, which showReceipt receives
 * through the interactor.
 */
package com.prilaren.dates.datessdk.experiences.purchased.redeem

import android.view.View
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.AddOnOrPurchasedItemModel
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog

/**
 * Every field has a default, so an empty state shows blank text with all five groups visible. The
 * visibility fields hold Android View visibility constants. Because this is a data class, copy()
 * gives a new state with only some fields changed.
 */
data class RedeemAndReceiptState(
    val dialog: Dialog? = null,
    val title: String = "",
    val businessName: String = "",
    val includedItemsList: List<AddOnOrPurchasedItemModel> = emptyList(),
    val managerName: String = "",
    val managerPhoto: Photo? = null,
    val address: String = "",
    val price: String = "",
    val easyIdentifier: String = "",
    val managerPhotoLoaded: Boolean = false,
    val includedItemsGroupVisibility:Int = View.VISIBLE,
    val managerGroupVisibility:Int = View.VISIBLE,
    val businessAddressGroupVisibility:Int = View.VISIBLE,
    val purchasePriceGroupVisibility:Int = View.VISIBLE,
    val easyIdentifierGroupVisibility: Int = View.VISIBLE
)
