/*
 * Describes an add-on with a whole-number price and a Float discounted price, and can be passed
 * between Android components as Serializable or as Parcelable. writeToParcel writes the five
 * fields in declaration order. The private Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ExperienceAddOnModel(
    val addOnId: String?,
    val title: String?,
    val description: String?,
    val price: Int,
    val discountedPrice: Float,

    ) : Serializable, Parcelable {
    /**
     * Reads must mirror writeToParcel exactly. Adding, removing or reordering a field on only one
     * side shifts every later value and corrupts the object.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readFloat()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addOnId)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(price)
        dest.writeFloat(discountedPrice)
    }

    override fun describeContents() = 0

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
