/*
 * Carries an experience being checked out, with its chosen add-ons, price figures and purchase
 * limits, and makes it Parcelable. The secondary constructor takes the same values in another
 * order and forwards them to the primary one. writeToParcel and the private Parcel constructor
 * must list the fields in the same sequence, because a Parcel is read back strictly in the order
 * it was written.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import android.os.Parcel
import android.os.Parcelable
import com.prilaren.models.Photo

data class CheckoutExperience (
        var id:String?,
        var title:String?,
        var description:String?,
        var image: Photo?,
        var selectedAddOns:ArrayList<ExperienceAddOnModel>?,
        val price:Double?,
        val total:Double?,
        val taxRate:Double?,
        val locationId:String?,
        val limitPerUser: Int,
        val limitTotalQuantity: Int

) : Parcelable {

    // Same fields in a different argument order
    constructor(
        id:String?,
        title:String?,
        description: String?,
        price: Double?,
        selectedAddOns: ArrayList<ExperienceAddOnModel>?,
        photo: Photo?,
        taxRate: Double?,
        total:Double?,
        locationId: String?,
        limitPerUser: Int,
        limitTotalQuantity: Int): this(
            id,
            title,
            description,
            photo,
            selectedAddOns,
            price,
            total,
            taxRate,
            locationId,
            limitPerUser,
            limitTotalQuantity
        )
    /**
     * Reads the fields in exactly the order writeToParcel writes them, and always passes a fresh
     * non-null ArrayList that readList fills with the add-ons.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        title = parcel.readString(),
        description = parcel.readString(),

        image = parcel.readParcelable<Photo>(Photo::class.java.classLoader),

        ArrayList<ExperienceAddOnModel>().also {
            parcel.readList(it, ExperienceAddOnModel::class.java.classLoader) },

        price = parcel.readDouble(),
        total = parcel.readDouble(),
        taxRate = parcel.readDouble(),
        locationId = parcel.readString(),

        limitPerUser = parcel.readInt(),
        limitTotalQuantity = parcel.readInt()

    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)

        // Writes the photo's class name along with it, so readParcelable can rebuild it with
        // Photo's class loader.
        dest.writeParcelable(image, Parcelable.PARCELABLE_WRITE_RETURN_VALUE)

        dest.writeList(selectedAddOns)

        // Null doubles are written as 0.0, so after a round trip a missing price, total or tax
        // rate comes back as 0.0 rather than null.
        dest.writeDouble(price ?: 0.0)
        dest.writeDouble(total ?: 0.0)
        dest.writeDouble(taxRate ?: 0.0)
        dest.writeString(locationId)
        dest.writeInt(limitPerUser)
        dest.writeInt(limitTotalQuantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutExperience> {
            override fun createFromParcel(parcel: Parcel): CheckoutExperience {
                return CheckoutExperience(parcel)
            }

            override fun newArray(size: Int): Array<CheckoutExperience?> {
                return arrayOfNulls(size)
            }
        }
    }
}
