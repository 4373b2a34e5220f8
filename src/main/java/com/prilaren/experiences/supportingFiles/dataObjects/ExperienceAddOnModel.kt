/*
 * Describes an add-on with an integer price, which getPriceAsDollars divides by 100, and a float
 * discounted price. It is both Serializable and Parcelable. For Android, writeToParcel flattens
 * the fields, and CREATOR rebuilds them through the private Parcel constructor in the same order.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ExperienceAddOnModel(val addOnId: String?,
                                val title: String?,
                                val description: String?,
                                val price: Int,
                                val discountedPrice: Float): Serializable, Parcelable {

    /**
     * Reads three strings, an int, then a float, which is exactly the order writeToParcel writes
     * them. Changing the order on either side would silently shift values into the wrong fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readFloat())

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // When the destination is null, nothing is written.
        dest?.apply {
            writeString(addOnId)
            writeString(title)
            writeString(description)
            writeInt(price)
            writeFloat(discountedPrice)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExperienceAddOnModel> = object : Parcelable.Creator<ExperienceAddOnModel> {
            override fun createFromParcel(parcel: Parcel): ExperienceAddOnModel {
                return ExperienceAddOnModel(parcel)
            }

            override fun newArray(size: Int): Array<ExperienceAddOnModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
