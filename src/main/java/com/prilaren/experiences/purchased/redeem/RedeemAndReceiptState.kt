/*
 * Immutable snapshot of what the redeem and receipt screens display; changes are made with copy()
 * and assigned whole.
 */
package com.prilaren.experiences.purchased.redeem

import android.view.View
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.experiences.supportingFiles.dataObjects.AddOnOrPurchasedItemModel
import com.prilaren.models.Photo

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
        val includedItemsGroupVisibility: Int = View.VISIBLE,
        val managerGroupVisibility: Int = View.VISIBLE,
        val businessAddressGroupVisibility: Int = View.VISIBLE,
        val purchasePriceGroupVisibility: Int = View.VISIBLE,
        val easyIdentifierGroupVisibility: Int = View.VISIBLE
)
