package com.prilaren.dates.datessdk.experiences.purchased.redeem

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.AddOnOrPurchasedItemModel
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog

/**
 * Every field has a default, so RedeemAndReceiptState() is an empty state to fill in with copy().
 * The visibility Ints all start at 0 whether or not their matching fields are empty.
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
    val includedItemsGroupVisibility:Int = 0,
    val managerGroupVisibility:Int = 0,
    val businessAddressGroupVisibility:Int = 0,
    val purchasePriceGroupVisibility:Int = 0,
    val easyIdentifierGroupVisibility: Int = 0
)
