/*
 * Holds one experience listing and moves it between Android components as a Parcelable, then turns
 * its fields into display text. The private Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR connects that constructor to the framework. The public
 * secondary constructor accepts nullable prices and flag, replacing null with zero or false.
 * Top-level helpers map an integer code to ExperienceType and build price, stock and per-user
 * limit strings from the model and string resources.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.prilaren.dates.datessdk.R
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
    val hideDiscountedPrice: Boolean,
    val websiteUrl: String?,
    val quantity: Int,
    var availableQuantity: Int,
    val staffInstructions: String?,
    val images: List<Photo>?,
    val categories: List<ExperienceCategoryModel>?,
    val type: ExperienceTypeModel?,
    val highlights: List<String>?,
    val addOns: List<ExperienceAddOnModel>?,
    val includedItems: List<String>?,
    val location: ExperienceLocationModel?,
    val activeBoost: ActiveBoost?,
    val hours: List<ExperienceOperationHoursModel>?,
    val limitPerUser: Int?,
    val promoCode: String?,
    val alternatePartyName: String?,
    val promoCodeUrl: String?,
) : Parcelable {

    /**
     * Lets callers pass nullable pricing values: a null price or discountedPrice becomes 0.0 and a
     * null hideDiscountedPrice becomes false. The add-ons ArrayList is passed on as a plain List.
     */
    constructor(
        id: String?,
        title: String?,
        description: String?,
        why: String?,
        price: Double?,
        discountedPrice: Double?,
        hideDiscountedPrice: Boolean?,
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
        hours: List<ExperienceOperationHoursModel>?,
        limitPerUser: Int?,
        promoCode: String?,
        alternatePartyName: String?,
        promoCodeUrl: String?,
    ) : this(
        id,
        title,
        description,
        why,
        price ?: 0.0,
        discountedPrice ?: 0.0,
        hideDiscountedPrice ?: false,
        websiteUrl,
        quantity,
        availableQuantity,
        staffInstructions,
        images,
        categories,
        type,
        highlights,
        addOns as List<ExperienceAddOnModel>?,
        includedItems,
        location,
        activeBoost,
        hours,
        limitPerUser,
        promoCode,
        alternatePartyName,
        promoCodeUrl
    )


    /**
     * Must read fields in the same order and with the same types as writeToParcel, or later values
     * are read from the wrong bytes. Each list is read into a new mutable list. A list written as
     * null therefore comes back empty rather than null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt() == 1,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        mutableListOf<Photo>().apply { parcel.readList(this, Photo::class.java.classLoader) },
        mutableListOf<ExperienceCategoryModel>().apply {
            parcel.readList(this, ExperienceCategoryModel::class.java.classLoader)
        },
        parcel.readParcelable<ExperienceTypeModel>(ExperienceTypeModel::class.java.classLoader),
        mutableListOf<String>().apply { parcel.readList(this, String::class.java.classLoader) },
        mutableListOf<ExperienceAddOnModel>().apply {
            parcel.readList(this, ExperienceAddOnModel::class.java.classLoader)
        },
        mutableListOf<String>().apply { parcel.readList(this, String::class.java.classLoader) },
        parcel.readParcelable<ExperienceLocationModel>(ExperienceLocationModel::class.java.classLoader),
        parcel.readParcelable<ActiveBoost>(ActiveBoost::class.java.classLoader),
        mutableListOf<ExperienceOperationHoursModel>().apply {
            parcel.readList(this, ExperienceOperationHoursModel::class.java.classLoader)
        },
        parcel.readSerializable() as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The order of writes here is the contract the Parcel constructor reads back. Adding, removing
     * or reordering a field means changing both places together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(experienceId)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(why)
        dest.writeDouble(price)
        dest.writeDouble(discountedPrice)
        // Stores the Boolean as 1 or 0. The reading side treats only 1 as true.
        dest.writeInt(if (hideDiscountedPrice) 1 else 0)
        dest.writeString(websiteUrl)
        dest.writeInt(quantity)
        dest.writeInt(availableQuantity)
        dest.writeString(staffInstructions)
        dest.writeList(images)
        dest.writeList(categories)
        dest.writeParcelable(type, 1)
        dest.writeList(highlights)
        dest.writeList(addOns)
        dest.writeList(includedItems)
        dest.writeParcelable(location, 1)
        dest.writeParcelable(activeBoost, 1)
        dest.writeList(hours)
        // Written as a Serializable, not with writeInt, so null can be told apart from a real
        // limit.
        dest.writeSerializable(limitPerUser)
        dest.writeString(promoCode)
        dest.writeString(alternatePartyName)
        dest.writeString(promoCodeUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExperienceModel> = object : Parcelable.Creator<ExperienceModel> {
            override fun createFromParcel(parcel: Parcel): ExperienceModel {
                return ExperienceModel(parcel)
            }

            override fun newArray(size: Int): Array<ExperienceModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}

/**
 * Maps 0, 1 and 2 to FOOD, ATTRACTION and EVENT. Any other value, for example 5 or -1, gives
 * UNKNOWN.
 */
fun getExperienceType(num: Int): ExperienceType {
    return when (num) {
        0 -> ExperienceType.FOOD
        1 -> ExperienceType.ATTRACTION
        2 -> ExperienceType.EVENT
        else -> ExperienceType.UNKNOWN
    }
}

/**
 * Returns the current price text first and the former price text second. The second string is
 * always the uppercased "was" resource followed by price with two decimals. For example, with
 * discountedPrice 0.0 and price 25.0 the pair is the "free" string and the uppercased "was" string
 * followed by "$25.00".
 */
fun ExperienceModel.getPricesStrings(res: ResourceProvider): Pair<String, String> {
    return if (discountedPrice == 0.0) {
        Pair(
            res.getString(R.string.free),
            String.format("%s $%.2f", res.getString(R.string.was).uppercase(Locale.getDefault()), price)
        )
    } else {
        // With discountedPrice 12.5 and no promo code the first string is "$12.50". If a promo
        // code is present, the same price gets a trailing plus and becomes "$12.50+".
        if (promoCode.isNullOrEmpty()) {
            Pair(
                String.format("$%.2f", discountedPrice),
                String.format("%s $%.2f", res.getString(R.string.was).uppercase(Locale.getDefault()), price)
            )
        } else {
            Pair(
                String.format("$%.2f+", discountedPrice),
                String.format("%s $%.2f", res.getString(R.string.was).uppercase(Locale.getDefault()), price)
            )
        }
    }
}

/**
 * Places availableQuantity between the "only" and "left_emphatic" resources. A value of 3 gives
 * the "only" string, then 3, then the "left_emphatic" string, separated by spaces.
 */
fun ExperienceModel.getLimitedTotalQuantityText(context: Context): String {
    return String.format(
        "%s %d %s",
        context.getString(R.string.only),
        availableQuantity,
        context.getString(R.string.left_emphatic)
    )
}

/**
 * Formats limitPerUser with %s after the "limit" resource, so the nullable Int is converted with
 * its string form.
 */
fun ExperienceModel.getLimitedQuantityPerUserText(context: Context): String {
    return String.format(
        "%s %s",
        context.getString(R.string.limit),
        limitPerUser
    )
}
