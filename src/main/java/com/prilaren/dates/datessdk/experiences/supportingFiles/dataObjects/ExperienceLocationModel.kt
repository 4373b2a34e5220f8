/*
 * Describes a venue with its contact details, coordinates, tax rate, radius, manager and opening
 * hours, and lets Android pass it through a Parcel. writeToParcel writes the nine fields in
 * declaration order, and the private constructor reads them back in exactly that sequence. The
 * nested coordinate and manager objects go through their own Parcelable code, and hours is written
 * as a generic list.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import android.os.Parcel
import android.os.Parcelable

data class ExperienceLocationModel (
    val locationId: String?,
    val name: String?,
    val address: String?,
    val latLng: ExperienceLatLngModel?,
    val number: String?,
    val taxRate: Float,
    val radius: Int,
    val manager: ExperienceManagerModel?,
    val hours: List<ExperienceOperationHoursModel>?
        ):Parcelable {
    /**
     * Each read must match the write at the same position in writeToParcel. Inserting or
     * reordering a field on one side only shifts every later value.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ExperienceLatLngModel::class.java.classLoader),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readParcelable(ExperienceManagerModel::class.java.classLoader),
        mutableListOf<ExperienceOperationHoursModel>().also {
            parcel.readList(it, ExperienceOperationHoursModel::class.java.classLoader)
        }
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(locationId)
        dest.writeString(name)
        dest.writeString(address)
        dest.writeParcelable(latLng, 1)
        dest.writeString(number)
        dest.writeFloat(taxRate)
        dest.writeInt(radius)
        dest.writeParcelable(manager, 1)
        // A null hours list is written as an empty marker and read back into the empty list above,
        // so null comes back as an empty list.
        dest.writeList(hours)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExperienceLocationModel> = object : Parcelable.Creator<ExperienceLocationModel> {
            override fun createFromParcel(parcel: Parcel): ExperienceLocationModel {
                return ExperienceLocationModel(parcel)
            }

            override fun newArray(size: Int): Array<ExperienceLocationModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
