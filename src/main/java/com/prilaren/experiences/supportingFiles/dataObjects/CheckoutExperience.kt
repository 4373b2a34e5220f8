/*
 * Describes an experience being checked out, with its chosen add-ons and amounts, and lets it pass
 * between Android components as a Parcelable. writeToParcel and the private parcel constructor
 * must handle the fields in the same order, because a Parcel is read back by position.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

import android.os.Parcel
import android.os.Parcelable

import com.prilaren.models.Photo

data class CheckoutExperience(
    var id: String?,
    var title: String?,
    var description: String?,
    var image: Photo?,
    var selectedAddOns: ArrayList<ExperienceAddOnModel>?,
    val price: Double?,
    val total: Double?,
    val taxRate: Double?,
    val locationId: String?
) : Parcelable {

    /**
     * Takes the same values in a different order (price before the add-ons, photo after them, tax
     * rate before total) and passes them to the primary constructor in its own order.
     */
    constructor(
        id: String?, title: String?, description: String?,
        price: Double?, selectedAddOns: ArrayList<ExperienceAddOnModel>?,
        photo: Photo?, taxRate: Double?, total: Double?, locationId: String?
    )
            : this(
        id, title, description, photo, selectedAddOns, price, total, taxRate, locationId
    )

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<Photo>(Photo::class.java.classLoader),
        ArrayList<ExperienceAddOnModel>().also {
            parcel.readList(it, ExperienceAddOnModel::class.java.classLoader)
        },
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        if (dest != null) {
            dest.writeString(id)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeParcelable(image, 1)
            dest.writeList(selectedAddOns)
            // Missing amounts are written as 0.0
            dest.writeDouble(price ?: 0.0)
            dest.writeDouble(total ?: 0.0)
            dest.writeDouble(taxRate ?: 0.0)
            dest.writeString(locationId)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutExperience> = object : Parcelable.Creator<CheckoutExperience> {
            override fun createFromParcel(parcel: Parcel): CheckoutExperience = CheckoutExperience(parcel)

            override fun newArray(size: Int): Array<CheckoutExperience?> = arrayOfNulls(size)
        }
    }
}
