/*
 * Holds one experience's details as an immutable value that can be passed through an Android
 * Parcel, and adds two helpers: one maps an integer code to an ExperienceType and one builds
 * display price strings. writeToParcel writes the fields in a fixed order, and the private Parcel
 * constructor, reached through CREATOR, reads them back in that same order. A secondary
 * constructor accepts nullable prices and turns them into 0.0, and the price helper treats a 0.0
 * discount as no deal.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

import android.os.Parcel
import android.os.Parcelable
import com.prilaren.R
import com.prilaren.models.Photo
import com.prilaren.util.ResourceProvider
import java.util.Locale

data class ExperienceModel(
    val experienceId: String?,
    val title: String?,
    val description: String?,
    val why: String?,
    val price: Double,
    val discountedPrice: Double,
    val websiteUrl: String?,
    val quantity: Int,
    val availableQuantity: Int,
    val staffInstructions: String?,
    val images: List<Photo>?,
    val categories: List<ExperienceCategoryModel>?,
    val type: ExperienceTypeModel?,
    val highlights: List<String>?,
    val addOns: List<ExperienceAddOnModel>?,
    val includedItems: List<String>?,
    val location: ExperienceLocationModel?,
    val activeBoost: ActiveBoost?,
    val hours: List<ExperienceOperationHoursModel>?
): Parcelable{
    /**
     * Defaults a null price or discountedPrice to 0.0, so the primary constructor's non-null
     * Double fields are always filled.
     */
    constructor(
        id: String?,
        title: String?,
        description: String?,
        why: String?,
        price: Double?,
        discountedPrice: Double?,
        websiteUrl: String?,
        quantity: Int,
        availableQuantity: Int,
        staffInstructions: String?,
        images: List<Photo>?,
        categories: List<ExperienceCategoryModel>?,
        type: ExperienceTypeModel?,
        highlights: List<String>?,
        addOns: ArrayList<ExperienceAddOnModel>?,
        includedItems: List<String>?,
        location: ExperienceLocationModel?,
        activeBoost: ActiveBoost?,
        hours: List<ExperienceOperationHoursModel>?
    )
            : this(
        id, title, description, why, price ?: 0.0, discountedPrice ?: 0.0, websiteUrl, quantity,
        availableQuantity, staffInstructions,
        images, categories, type, highlights, addOns as List<ExperienceAddOnModel>?, includedItems, location, activeBoost,
        hours
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExperienceModel> = object : Parcelable.Creator<ExperienceModel> {
            override fun createFromParcel(source: Parcel): ExperienceModel = ExperienceModel(source)
            override fun newArray(size: Int): Array<ExperienceModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them; moving or adding a field on
     * one side only would shift every later read. Each list is read into a new mutable list, so it
     * comes back non-null even if it was null when written.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        mutableListOf<Photo>().apply {
            parcel.readList(this, Photo::class.java.classLoader)
        },
        mutableListOf<ExperienceCategoryModel>().apply {
            parcel.readList(this, ExperienceCategoryModel::class.java.classLoader)
        },
        parcel.readParcelable(ExperienceTypeModel::class.java.classLoader),
        mutableListOf<String>().apply {
            parcel.readList(this, String::class.java.classLoader)
        },
        mutableListOf<ExperienceAddOnModel>().apply {
            parcel.readList(this, ExperienceAddOnModel::class.java.classLoader)
        },
        mutableListOf<String>().apply {
            parcel.readList(this, String::class.java.classLoader)
        },
        parcel.readParcelable(ExperienceLocationModel::class.java.classLoader),
        parcel.readParcelable(ActiveBoost::class.java.classLoader),
        mutableListOf<ExperienceOperationHoursModel>().apply {
            parcel.readList(this, ExperienceOperationHoursModel::class.java.classLoader)
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // If dest is null, nothing is written.
        dest?.run {
            writeString(experienceId)
            writeString(title)
            writeString(description)
            writeString(why)
            writeDouble(price)
            writeDouble(discountedPrice)
            writeString(websiteUrl)
            writeInt(quantity)
            writeInt(availableQuantity)
            writeString(staffInstructions)
            writeList(images)
            writeList(categories)
            writeParcelable(type, 1)
            writeList(highlights)
            writeList(addOns)
            writeList(includedItems)
            writeParcelable(location, 1)
            writeParcelable(activeBoost, 1)
            writeList(hours)
        }
    }
}

/**
 * Maps the stored code to a type: 0 is FOOD, 1 is ATTRACTION and 2 is EVENT. Any other value,
 * including a negative one, gives UNKNOWN.
 */
fun getExperienceType(integer: Int): ExperienceType {
    return when (integer) {
        0 -> ExperienceType.FOOD
        1 -> ExperienceType.ATTRACTION
        2 -> ExperienceType.EVENT
        else -> ExperienceType.UNKNOWN
    }
}

/**
 * Returns whether a deal applies, plus two strings: the current price first and the original price
 * second. With price 25.0 and discountedPrice 0, the result is (false, ["", "$25.00"]). With
 * discountedPrice 19.5, it is (true, ["$19.50", the uppercased was string followed by " $25.00"]).
 */
fun ExperienceModel.getPricesStringsAndDealStatus(res: ResourceProvider): Pair<Boolean, List<String>> {
    // A zero or negative discount counts as no deal, which covers the 0.0 default.
    return if (discountedPrice <= 0) {
        Pair(false, listOf("", String.format("$%.2f", price)))
    } else
        Pair(
            true,
            listOf(
                String.format("$%.2f", discountedPrice),
                String.format(
                    "%s $%.2f",
                    res.getString(R.string.was).uppercase(Locale.getDefault()), price
                )
            )
        )
}
